/*
 * Binds the one label of a PieChartAdapter.ViewHolder to id text_attendence_key1 and clears it on
 * unbind, which throws if called a second time.
 */
package com.lormenia.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class PieChartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PieChartAdapter.ViewHolder target;

  @UiThread
  public PieChartAdapter$ViewHolder_ViewBinding(PieChartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming textSalesKey1, if the id is absent or the view there is not a TextView.
    target.textSalesKey1 = Utils.findRequiredViewAsType(source, R.id.text_attendence_key1, "field 'textSalesKey1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieChartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSalesKey1 = null;
  }
}
