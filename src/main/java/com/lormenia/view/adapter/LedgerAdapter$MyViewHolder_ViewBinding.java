/*
 * Fills the five row views of a LedgerAdapter.MyViewHolder from an inflated row, matching each
 * field to its id, and unbind releases them again. One binding serves one holder and can be
 * unbound only once.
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

public class LedgerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LedgerAdapter.MyViewHolder target;

  @UiThread
  public LedgerAdapter$MyViewHolder_ViewBinding(LedgerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.textPurchaseValue = Utils.findRequiredViewAsType(source, R.id.text_purchase_value, "field 'textPurchaseValue'", TextView.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", LinearLayout.class);
    // The field moreData is bound to id morePurchasedata; field name and id differ, so the row
    // layout must keep that id.
    target.moreData = Utils.findRequiredViewAsType(source, R.id.morePurchasedata, "field 'moreData'", LinearLayout.class);
    target.netSaleQtyValue = Utils.findRequiredViewAsType(source, R.id.netSaleQty_Value, "field 'netSaleQtyValue'", TextView.class);
    target.netSaleValueValue = Utils.findRequiredViewAsType(source, R.id.netSaleValue_value, "field 'netSaleValueValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any later unbind call throw instead of touching the
    // holder again.
    this.target = null;

    target.textPurchaseValue = null;
    target.customerLayout = null;
    target.moreData = null;
    target.netSaleQtyValue = null;
    target.netSaleValueValue = null;
  }
}
