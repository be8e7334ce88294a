/*
 * Attaches the eight view fields of a GpSalesReportAdapter.ViewHolder to the views of one inflated
 * report row, and detaches them later. ButterKnife.bind, called from the holder's constructor,
 * finds this class by the holder's binary name with _ViewBinding appended.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class GpSalesReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GpSalesReportAdapter.ViewHolder target;

  /**
   * Each id must be present in gpwise_sales_report_item, or ButterKnife throws
   * IllegalStateException naming the quoted field.
   */
  public GpSalesReportAdapter$ViewHolder_ViewBinding(GpSalesReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopeName = Utils.findRequiredViewAsType(source, R.id.shopeName, "field 'shopeName'", TextView.class);
    // The field netSaleQuantity comes from the id netSaleQuantity1, so renaming that id in the
    // layout breaks this lookup.
    target.netSaleQuantity = Utils.findRequiredViewAsType(source, R.id.netSaleQuantity1, "field 'netSaleQuantity'", TextView.class);
    target.netSaleValue = Utils.findRequiredViewAsType(source, R.id.netSaleValue, "field 'netSaleValue'", TextView.class);
    target.cashSale = Utils.findRequiredViewAsType(source, R.id.cashSale, "field 'cashSale'", TextView.class);
    target.ccSale = Utils.findRequiredViewAsType(source, R.id.ccSale, "field 'ccSale'", TextView.class);
    target.otherSale = Utils.findRequiredViewAsType(source, R.id.otherSale, "field 'otherSale'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // Setting target to null first makes a repeat call throw instead of running twice; the
    // holder's eight view references are then cleared.
    GpSalesReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopeName = null;
    target.netSaleQuantity = null;
    target.netSaleValue = null;
    target.cashSale = null;
    target.ccSale = null;
    target.otherSale = null;
    target.mainLinear = null;
    target.cardView = null;
  }
}
