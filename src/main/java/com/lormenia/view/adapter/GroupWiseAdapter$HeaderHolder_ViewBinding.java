/*
 * Connects the seven view fields of a GroupWiseAdapter.HeaderHolder to the views of its inflated
 * header layout, and releases them again. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding, so binding happens at construction and
 * unbind may follow once.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class GroupWiseAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private GroupWiseAdapter.HeaderHolder target;

  /**
   * Every lookup casts the view found by id under source to the given class. A missing id throws
   * IllegalStateException naming the quoted field, so item_header must contain all seven.
   */
  public GroupWiseAdapter$HeaderHolder_ViewBinding(GroupWiseAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
    target.NetSaleQtyTitle = Utils.findRequiredViewAsType(source, R.id.NetSaleQtyTitle, "field 'NetSaleQtyTitle'", TextView.class);
    target.NetSaleValueTitle = Utils.findRequiredViewAsType(source, R.id.NetSaleValueTitle, "field 'NetSaleValueTitle'", TextView.class);
    target.AvgBillpriceTitle = Utils.findRequiredViewAsType(source, R.id.AvgBillpriceTitle, "field 'AvgBillpriceTitle'", TextView.class);
    target.AvgPriceTitle = Utils.findRequiredViewAsType(source, R.id.AvgPriceTitle, "field 'AvgPriceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Because target is cleared first, a second unbind finds null and throws; the seven
    // header-view references are then dropped.
    GroupWiseAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
