/*
 * Looks up the five header views of a LedgerAdapter.HeaderHolder in an inflated view and stores
 * them in the holder's fields. unbind later sets those fields back to null so the holder stops
 * referring to the views.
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

public class LedgerAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private LedgerAdapter.HeaderHolder target;

  @UiThread
  public LedgerAdapter$HeaderHolder_ViewBinding(LedgerAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view there is not
    // of the given class.
    target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.narrationTv = Utils.findRequiredViewAsType(source, R.id.narration_tv, "field 'narrationTv'", TextView.class);
    target.drTv = Utils.findRequiredViewAsType(source, R.id.dr_tv, "field 'drTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind call reaches the throw instead
    // of clearing the holder twice.
    LedgerAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseTitle = null;
    target.titleLayout = null;
    target.dateTv = null;
    target.narrationTv = null;
    target.drTv = null;
  }
}
