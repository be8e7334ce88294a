/*
 * Looks up the seven header views of a SalesManAdapter.HeaderHolder, from the title and filter
 * label to the four column titles, and stores them in the holder. unbind nulls each field again so
 * the holder drops its references to the views.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class SalesManAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SalesManAdapter.HeaderHolder target;

  @UiThread
  public SalesManAdapter$HeaderHolder_ViewBinding(SalesManAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Any of these lookups throws, with the quoted field name in its message, if source lacks the
    // id or holds a different view class, so the header layout must carry all seven ids.
    target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
    target.NetSaleQtyTitle = Utils.findRequiredViewAsType(source, R.id.NetSaleQtyTitle, "field 'NetSaleQtyTitle'", TextView.class);
    target.NetSaleValueTitle = Utils.findRequiredViewAsType(source, R.id.NetSaleValueTitle, "field 'NetSaleValueTitle'", TextView.class);
    target.AvgBillpriceTitle = Utils.findRequiredViewAsType(source, R.id.AvgBillpriceTitle, "field 'AvgBillpriceTitle'", TextView.class);
    target.AvgPriceTitle = Utils.findRequiredViewAsType(source, R.id.AvgPriceTitle, "field 'AvgPriceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes a repeat unbind throw.
    this.target = null;

    target.purchaseTitle = null;
    target.titleLayout = null;
    target.filter = null;
    target.NetSaleQtyTitle = null;
    target.NetSaleValueTitle = null;
    target.AvgBillpriceTitle = null;
    target.AvgPriceTitle = null;
  }
}
