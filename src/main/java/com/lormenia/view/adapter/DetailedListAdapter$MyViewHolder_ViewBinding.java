/*
 * Connects the six view fields of a DetailedListAdapter.MyViewHolder to the views of one inflated
 * data row, and releases them on unbind. ButterKnife.bind, called in the holder's constructor,
 * locates this class by the holder's binary name plus _ViewBinding.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class DetailedListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DetailedListAdapter.MyViewHolder target;

  /**
   * Every id must exist in the row layout, or the lookup throws IllegalStateException naming the
   * quoted field. Each found view is cast to the stated widget class.
   */
  public DetailedListAdapter$MyViewHolder_ViewBinding(DetailedListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.textPurchaseValue = Utils.findRequiredViewAsType(source, R.id.text_purchase_value, "field 'textPurchaseValue'", TextView.class);
    target.netSaleQtyValue = Utils.findRequiredViewAsType(source, R.id.netSaleQty_Value, "field 'netSaleQtyValue'", TextView.class);
    target.netSaleValueValue = Utils.findRequiredViewAsType(source, R.id.netSaleValue_value, "field 'netSaleValueValue'", TextView.class);
    target.AvgBillpriceValue = Utils.findRequiredViewAsType(source, R.id.AvgBillprice_value, "field 'AvgBillpriceValue'", TextView.class);
    target.avgPriceValue = Utils.findRequiredViewAsType(source, R.id.avgPrice_value, "field 'avgPriceValue'", TextView.class);
    target.morePurchasedata = Utils.findRequiredViewAsType(source, R.id.morePurchasedata, "field 'morePurchasedata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeated unbind throws instead of clearing twice; the six
    // row-view references are then dropped.
    DetailedListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPurchaseValue = null;
    target.netSaleQtyValue = null;
    target.netSaleValueValue = null;
    target.AvgBillpriceValue = null;
    target.avgPriceValue = null;
    target.morePurchasedata = null;
  }
}
