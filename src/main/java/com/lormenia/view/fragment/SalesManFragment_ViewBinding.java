/*
 * Binds SalesManFragment's eight annotated fields to views in its inflated layout by resource id,
 * and releases them again in unbind. The constructor, which ButterKnife.bind in onCreateView
 * triggers, must run before the fragment reads any of these fields. A missing view or one of
 * another type makes binding fail, and a second unbind throws because target is cleared on the
 * first.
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

public class SalesManFragment_ViewBinding implements Unbinder {
  private SalesManFragment target;

  public SalesManFragment_ViewBinding(SalesManFragment target, View source) {
    this.target = target;

    target.shopListSpinner = Utils.findRequiredViewAsType(source, R.id.shop_list_spinner, "field 'shopListSpinner'", Spinner.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'inputDate'", EditText.class);
    target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'inputLayoutDate'", TextInputLayout.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    // Cast to Button to match the field's declared type, so a layout whose goBttn view is of
    // another class fails here.
    target.goBttn = Utils.findRequiredViewAsType(source, R.id.goBttn, "field 'goBttn'", Button.class);
    target.detailLay = Utils.findRequiredViewAsType(source, R.id.detail_lay, "field 'detailLay'", LinearLayout.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.notAvlbl = Utils.findRequiredViewAsType(source, R.id.not_avlbl, "field 'notAvlbl'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated call fail with IllegalStateException
    // instead of writing into a released fragment.
    SalesManFragment target = this.target;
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
