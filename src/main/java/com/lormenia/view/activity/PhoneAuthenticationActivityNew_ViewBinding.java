/*
 * Binds all ten view fields of the phone verification activity and routes clicks on its send,
 * submit and resend views to one handler. unbind releases the fields and the listeners. Every
 * lookup is required, so a layout missing any id makes construction throw. The three clickable
 * views are kept in separate fields because unbind nulls the activity's fields before it detaches
 * their listeners.
 */
package com.lormenia.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.lormenia.R;

public class PhoneAuthenticationActivityNew_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private PhoneAuthenticationActivityNew target;

  /**
   * Kept so unbind can detach this view's listener after target.sendConfCodeBtn is cleared.
   */
  private View sendConfCodeBtnView;

  private View submitButtonView;

  private View resendButtonView;

  public PhoneAuthenticationActivityNew_ViewBinding(PhoneAuthenticationActivityNew target) {
    // Without an explicit root, the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthenticationActivityNew_ViewBinding(final PhoneAuthenticationActivityNew target,
      View source) {
    this.target = target;

    View view;
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phonenumberEdit = Utils.findRequiredViewAsType(source, R.id.phonenumberEdit, "field 'phonenumberEdit'", EditText.class);
    // Lookup and type check happen in separate steps, so the untyped view can keep the listener
    // while the field gets the cast type.
    view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn' and method 'onViewClicked'");
    target.sendConfCodeBtn = Utils.castView(view, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn'", LinearLayout.class);
    sendConfCodeBtnView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap starts only one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phoneLayout'", LinearLayout.class);
    target.otpEdit = Utils.findRequiredViewAsType(source, R.id.otpEdit, "field 'otpEdit'", EditText.class);
    target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'onViewClicked'");
    target.resendButton = Utils.castView(view, R.id.resendButton, "field 'resendButton'", Button.class);
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAuthenticationActivityNew target = this.target;
    // Clearing target below makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimage = null;
    target.textView1 = null;
    target.ccp = null;
    target.phonenumberEdit = null;
    target.sendConfCodeBtn = null;
    target.phoneLayout = null;
    target.otpEdit = null;
    target.otplayout = null;
    target.submitButton = null;
    target.resendButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    sendConfCodeBtnView.setOnClickListener(null);
    sendConfCodeBtnView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
  }
}
