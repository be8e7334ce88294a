/*
 * Connects SalePurchaseFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each field in the source view by resource id and
 * casts it to the field's type, failing at bind time if a required view is absent or of another
 * type. unbind sets every field back to null. The fragment must be bound before it reads these
 * fields, and unbind may run only once per binding object, since a second call throws.
 */
package com.lormenia.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class SalePurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it is cleared so the binding no longer references the fragment;
   * its null value also marks that unbind already ran.
   */
  private SalePurchaseFragment target;

  /**
   * source is the root of the inflated layout and every lookup below searches under it; the quoted
   * string only names the field in the error raised when a view is missing.
   */
  public SalePurchaseFragment_ViewBinding(SalePurchaseFragment target, View source) {
    this.target = target;

    target.textSalesKey1 = Utils.findRequiredViewAsType(source, R.id.text_sales_key1, "field 'textSalesKey1'", TextView.class);
    target.textSalesKey2 = Utils.findRequiredViewAsType(source, R.id.text_sales_key2, "field 'textSalesKey2'", TextView.class);
    target.textSalesKey3 = Utils.findRequiredViewAsType(source, R.id.text_sales_key3, "field 'textSalesKey3'", TextView.class);
    target.textSalesKey4 = Utils.findRequiredViewAsType(source, R.id.text_sales_key4, "field 'textSalesKey4'", TextView.class);
    target.textSalesKey5 = Utils.findRequiredViewAsType(source, R.id.text_sales_key5, "field 'textSalesKey5'", TextView.class);
    target.pieViewSales = Utils.findRequiredViewAsType(source, R.id.pie_view_sales, "field 'pieViewSales'", PieChart.class);
    target.shopSpinner = Utils.findRequiredViewAsType(source, R.id.shop_list_spinner, "field 'shopSpinner'", Spinner.class);
    target.goBttn = Utils.findRequiredViewAsType(source, R.id.goBttn, "field 'goBttn'", TextView.class);
    target.pieLayoutSales = Utils.findRequiredViewAsType(source, R.id.pie_layout_sales, "field 'pieLayoutSales'", LinearLayout.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'inputDate'", EditText.class);
    target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'inputLayoutDate'", TextInputLayout.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.valueBars = Utils.findRequiredViewAsType(source, R.id.valueBars, "field 'valueBars'", LinearLayout.class);
    target.moreValues = Utils.findRequiredViewAsType(source, R.id.moreValues, "field 'moreValues'", LinearLayout.class);
    target.textPurchase = Utils.findRequiredViewAsType(source, R.id.text_purchase, "field 'textPurchase'", TextView.class);
    target.purchaseSales = Utils.findRequiredViewAsType(source, R.id.purchaseSales, "field 'purchaseSales'", TextView.class);
    target.pieLayout = Utils.findRequiredViewAsType(source, R.id.pieLayout, "field 'pieLayout'", LinearLayout.class);
    target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
    // Bound as a plain View, so no cast is made and a view of any class with this id is accepted.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.morePurchaseValues = Utils.findRequiredViewAsType(source, R.id.morePurchaseValues, "field 'morePurchaseValues'", LinearLayout.class);
    // The field name and the resource id differ here: the chart with id graph is stored in
    // linechart.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.graph, "field 'linechart'", LineChart.class);
    target.textSalesLineqty = Utils.findRequiredViewAsType(source, R.id.text_sales_lineqty, "field 'textSalesLineqty'", TextView.class);
    target.textSalesLinevalue = Utils.findRequiredViewAsType(source, R.id.text_sales_linevalue, "field 'textSalesLinevalue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read and cleared before any field is touched, so a second call sees null and
    // throws instead of writing into a fragment that was already released.
    SalePurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the old views be collected while the fragment object itself is
    // still held.
    target.textSalesKey1 = null;
    target.textSalesKey2 = null;
    target.textSalesKey3 = null;
    target.textSalesKey4 = null;
    target.textSalesKey5 = null;
    target.pieViewSales = null;
    target.shopSpinner = null;
    target.goBttn = null;
    target.pieLayoutSales = null;
    target.inputDate = null;
    target.inputLayoutDate = null;
    target.linearDate = null;
    target.textTitle = null;
    target.valueBars = null;
    target.moreValues = null;
    target.textPurchase = null;
    target.purchaseSales = null;
    target.pieLayout = null;
    target.purchaseTitle = null;
    target.separator = null;
    target.morePurchaseValues = null;
    target.linechart = null;
    target.textSalesLineqty = null;
    target.textSalesLinevalue = null;
  }
}
