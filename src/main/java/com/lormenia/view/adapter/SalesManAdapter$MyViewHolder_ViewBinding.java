/*
 * Binds the six views of a SalesManAdapter.MyViewHolder, five value labels plus the
 * morePurchasedata row container, by id from the inflated row, and unbind resets all six to null.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class SalesManAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SalesManAdapter.MyViewHolder target;

  @UiThread
  public SalesManAdapter$MyViewHolder_ViewBinding(SalesManAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textPurchaseValue = Utils.findRequiredViewAsType(source, R.id.text_purchase_value, "field 'textPurchaseValue'", TextView.class);
    target.netSaleQtyValue = Utils.findRequiredViewAsType(source, R.id.netSaleQty_Value, "field 'netSaleQtyValue'", TextView.class);
    target.netSaleValueValue = Utils.findRequiredViewAsType(source, R.id.netSaleValue_value, "field 'netSaleValueValue'", TextView.class);
    // Field names follow the holder exactly, AvgBillpriceValue capitalised and avgPriceValue not,
    // so renaming a holder field means changing it here too.
    target.AvgBillpriceValue = Utils.findRequiredViewAsType(source, R.id.AvgBillprice_value, "field 'AvgBillpriceValue'", TextView.class);
    target.avgPriceValue = Utils.findRequiredViewAsType(source, R.id.avgPrice_value, "field 'avgPriceValue'", TextView.class);
    // The row layout must contain every id used here; a missing one throws while the holder is
    // being built, naming the field.
    target.morePurchasedata = Utils.findRequiredViewAsType(source, R.id.morePurchasedata, "field 'morePurchasedata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the holder is reached only through the local copy, so the fields below are cleared
    // while any second unbind already sees null and throws.
    this.target = null;

    target.textPurchaseValue = null;
    target.netSaleQtyValue = null;
    target.netSaleValueValue = null;
    target.AvgBillpriceValue = null;
    target.avgPriceValue = null;
    target.morePurchasedata = null;
  }
}
