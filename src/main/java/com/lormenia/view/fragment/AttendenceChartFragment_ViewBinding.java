/*
 * Connects AttendenceChartFragment's annotated fields to views in its layout and routes taps on
 * the four attendance keys to onViewClicked. The constructor looks up each view by id, casts it
 * and stores it in the fragment, failing with an exception when a view is missing or of the wrong
 * type. The four key views are also kept here so unbind can detach their listeners. unbind may run
 * only once, after which the fragment's bound fields are null.
 */
package com.lormenia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class AttendenceChartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; once it is null the bindings count as
   * cleared.
   */
  private AttendenceChartFragment target;

  /**
   * Kept only so unbind can remove the click listener from the first key view; the next three
   * fields do the same for keys two to four.
   */
  private View view7f0902d2;

  private View view7f0902d3;

  private View view7f0902d4;

  private View view7f0902d5;

  public AttendenceChartFragment_ViewBinding(final AttendenceChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.attendenceChart = Utils.findRequiredViewAsType(source, R.id.attendenceChart, "field 'attendenceChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.text_attendence_key1, "field 'textAttendenceKey1' and method 'onViewClicked'");
    target.textAttendenceKey1 = Utils.castView(view, R.id.text_attendence_key1, "field 'textAttendenceKey1'", TextView.class);
    view7f0902d2 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attendence_key2, "field 'textAttendenceKey2' and method 'onViewClicked'");
    target.textAttendenceKey2 = Utils.castView(view, R.id.text_attendence_key2, "field 'textAttendenceKey2'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attendence_key3, "field 'textAttendenceKey3' and method 'onViewClicked'");
    target.textAttendenceKey3 = Utils.castView(view, R.id.text_attendence_key3, "field 'textAttendenceKey3'", TextView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attendence_key4, "field 'textAttendenceKey4' and method 'onViewClicked'");
    target.textAttendenceKey4 = Utils.castView(view, R.id.text_attendence_key4, "field 'textAttendenceKey4'", TextView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.valueBars = Utils.findRequiredViewAsType(source, R.id.valueBars, "field 'valueBars'", LinearLayout.class);
    target.shopListSpinner = Utils.findRequiredViewAsType(source, R.id.shop_list_spinner, "field 'shopListSpinner'", Spinner.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'inputDate'", EditText.class);
    target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'inputLayoutDate'", TextInputLayout.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    target.goBttn = Utils.findRequiredViewAsType(source, R.id.goBttn, "field 'goBttn'", Button.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.pieLayout = Utils.findRequiredViewAsType(source, R.id.pieLayout, "field 'pieLayout'", LinearLayout.class);
    target.pieLayoutSales = Utils.findRequiredViewAsType(source, R.id.pie_layout_sales, "field 'pieLayoutSales'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendenceChartFragment target = this.target;
    // Because target is cleared before the fields, a second call fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceChart = null;
    target.textAttendenceKey1 = null;
    target.textAttendenceKey2 = null;
    target.textAttendenceKey3 = null;
    target.textAttendenceKey4 = null;
    target.valueBars = null;
    target.shopListSpinner = null;
    target.inputDate = null;
    target.inputLayoutDate = null;
    target.linearDate = null;
    target.goBttn = null;
    target.textTitle = null;
    target.pieLayout = null;
    target.pieLayoutSales = null;

    // Removing the listeners stops the key views from referencing the fragment through the click
    // handlers.
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
  }
}
