/*
 * Connects SearchStockReportFragment to its inflated layout. The constructor looks up each bound
 * view in source and assigns it to the fragment's field. For the six EditText fields and the
 * submit button, it also installs a click listener that forwards to onViewClicked. The constructor
 * runs at bind time, before the fragment uses any of these fields. unbind reverses it by nulling
 * those fields and detaching every listener, and it may run only once.
 */
package com.lormenia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class SearchStockReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses it to detect a second call.
   */
  private SearchStockReportFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View brandETView;
  private View groupETView;
  private View subGroupETView;
  private View shopETView;
  private View startDateETView;
  private View endDateETView;
  private View submitBtnView;

  public SearchStockReportFragment_ViewBinding(final SearchStockReportFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying this description if the layout lacks the id, and castView
    // then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.brandET, "field 'brandET' and method 'onViewClicked'");
    target.brandET = Utils.castView(view, R.id.brandET, "field 'brandET'", EditText.class);
    brandETView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // on the clicked view so the switch in onViewClicked can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts are only looked up and cast, with no listener, so no reference to them is kept.
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brandLayout, "field 'brandLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.groupET, "field 'groupET' and method 'onViewClicked'");
    target.groupET = Utils.castView(view, R.id.groupET, "field 'groupET'", EditText.class);
    groupETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.groupLayout, "field 'groupLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.subGroupET, "field 'subGroupET' and method 'onViewClicked'");
    target.subGroupET = Utils.castView(view, R.id.subGroupET, "field 'subGroupET'", EditText.class);
    subGroupETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subGroupLayout = Utils.findRequiredViewAsType(source, R.id.subGroupLayout, "field 'subGroupLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.shopET, "field 'shopET' and method 'onViewClicked'");
    target.shopET = Utils.castView(view, R.id.shopET, "field 'shopET'", EditText.class);
    shopETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shopLayout, "field 'shopLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.startDateET, "field 'startDateET' and method 'onViewClicked'");
    target.startDateET = Utils.castView(view, R.id.startDateET, "field 'startDateET'", EditText.class);
    startDateETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startDateLayout = Utils.findRequiredViewAsType(source, R.id.startDateLayout, "field 'startDateLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.endDateET, "field 'endDateET' and method 'onViewClicked'");
    target.endDateET = Utils.castView(view, R.id.endDateET, "field 'endDateET'", EditText.class);
    endDateETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.endDateLayout, "field 'endDateLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    // The submit button is bound like the fields but cast to Button.
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStockReportFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    // The fragment's view fields become null, so any use of them after unbinding fails.
    target.brandET = null;
    target.brandLayout = null;
    target.groupET = null;
    target.groupLayout = null;
    target.subGroupET = null;
    target.subGroupLayout = null;
    target.shopET = null;
    target.shopLayout = null;
    target.startDateET = null;
    target.startDateLayout = null;
    target.endDateET = null;
    target.endDateLayout = null;
    target.submitBtn = null;

    // Each listener holds the fragment, so it is removed before the saved view reference is
    // dropped.
    brandETView.setOnClickListener(null);
    brandETView = null;
    groupETView.setOnClickListener(null);
    groupETView = null;
    subGroupETView.setOnClickListener(null);
    subGroupETView = null;
    shopETView.setOnClickListener(null);
    shopETView = null;
    startDateETView.setOnClickListener(null);
    startDateETView = null;
    endDateETView.setOnClickListener(null);
    endDateETView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
