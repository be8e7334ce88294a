/*
 * Connects an activity's ten view fields to views found by id, then releases them. Every lookup is
 * optional, so construction succeeds even when the layout lacks some ids and leaves those fields
 * null. unbind clears all ten fields and may run only once.
 */
package com.lormenia.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class NumberAuthenticationActivity_ViewBinding implements Unbinder {
  private NumberAuthenticationActivity target;

  public NumberAuthenticationActivity_ViewBinding(NumberAuthenticationActivity target) {
    // Without an explicit root, the decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public NumberAuthenticationActivity_ViewBinding(NumberAuthenticationActivity target,
      View source) {
    this.target = target;

    // Optional lookups never throw for a missing id; the field simply stays null.
    target.inputPhone = Utils.findOptionalViewAsType(source, R.id.input_Phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhoneNo = Utils.findOptionalViewAsType(source, R.id.input_layout_phone_no, "field 'inputLayoutPhoneNo'", TextInputLayout.class);
    target.textPhn = Utils.findOptionalViewAsType(source, R.id.text_phn, "field 'textPhn'", TextView.class);
    target.btnSubmit = Utils.findOptionalViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", ImageView.class);
    target.linearPhn = Utils.findOptionalViewAsType(source, R.id.linear_phn, "field 'linearPhn'", RelativeLayout.class);
    target.textOtp = Utils.findOptionalViewAsType(source, R.id.text_otp, "field 'textOtp'", TextView.class);
    // Here text_otp2 is optional and lands in textOtp2, so a layout without it still binds.
    target.textOtp2 = Utils.findOptionalViewAsType(source, R.id.text_otp2, "field 'textOtp2'", TextView.class);
    target.editOtp = Utils.findOptionalViewAsType(source, R.id.edit_otp, "field 'editOtp'", EditText.class);
    target.btnResend = Utils.findOptionalViewAsType(source, R.id.btn_resend, "field 'btnResend'", Button.class);
    target.linearOtp = Utils.findOptionalViewAsType(source, R.id.linear_otp, "field 'linearOtp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NumberAuthenticationActivity target = this.target;
    // A second call finds target null and throws, because the line below clears it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputLayoutPhoneNo = null;
    target.textPhn = null;
    target.btnSubmit = null;
    target.linearPhn = null;
    target.textOtp = null;
    target.textOtp2 = null;
    target.editOtp = null;
    target.btnResend = null;
    target.linearOtp = null;
  }
}
