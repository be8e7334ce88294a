/*
 * Binds AttendenceDetailFragment's annotated view fields to views in its inflated layout and
 * clears them again on unbind. The constructor fills each field by id and expected class, failing
 * at once if a view is absent or of another type. unbind nulls the same fields and drops the
 * fragment reference.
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

public class AttendenceDetailFragment_ViewBinding implements Unbinder {
  private AttendenceDetailFragment target;

  public AttendenceDetailFragment_ViewBinding(AttendenceDetailFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error message, so a missing or mistyped id points to its
    // field.
    target.shopListSpinner = Utils.findRequiredViewAsType(source, R.id.shop_list_spinner, "field 'shopListSpinner'", Spinner.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'inputDate'", EditText.class);
    target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'inputLayoutDate'", TextInputLayout.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    target.goBttn = Utils.findRequiredViewAsType(source, R.id.goBttn, "field 'goBttn'", Button.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.notAvlbl = Utils.findRequiredViewAsType(source, R.id.not_avlbl, "field 'notAvlbl'", TextView.class);
    target.attaindenceDetailRecyView = Utils.findRequiredViewAsType(source, R.id.attaindenceDetailRecyView, "field 'attaindenceDetailRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendenceDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopListSpinner = null;
    target.inputDate = null;
    target.inputLayoutDate = null;
    target.linearDate = null;
    target.goBttn = null;
    target.textTitle = null;
    target.notAvlbl = null;
    target.attaindenceDetailRecyView = null;
  }
}
