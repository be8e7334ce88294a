/*
 * Binds the views of a BrandFragment layout to the fragment's fields and later releases them. The
 * constructor looks up eight views in the given root view by resource id, checks each against its
 * expected widget type and stores it on the fragment. unbind clears the same eight fields. The
 * binding keeps the fragment only until unbind, which may be called once.
 */
package com.lormenia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from the layout or the
     * view has another type, so the layout must contain all eight ids.
     */
    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        target.shopListSpinner = Utils.findRequiredViewAsType(source, R.id.shop_list_spinner, "field 'shopListSpinner'", Spinner.class);
        target.inputDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'inputDate'", EditText.class);
        target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'inputLayoutDate'", TextInputLayout.class);
        target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
        target.goBttn = Utils.findRequiredViewAsType(source, R.id.goBttn, "field 'goBttn'", Button.class);
        target.detailLay = Utils.findRequiredViewAsType(source, R.id.detail_lay, "field 'detailLay'", LinearLayout.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
        target.notAvlbl = Utils.findRequiredViewAsType(source, R.id.not_avlbl, "field 'notAvlbl'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a second unbind
        // reaches the null check and throws instead of clearing the fields again.
        BrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopListSpinner = null;
        target.inputDate = null;
        target.inputLayoutDate = null;
        target.linearDate = null;
        target.goBttn = null;
        target.detailLay = null;
        target.detailList = null;
        target.notAvlbl = null;
    }
}
