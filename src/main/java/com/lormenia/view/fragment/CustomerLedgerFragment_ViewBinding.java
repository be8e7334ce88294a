/*
 * Looks up the ledger list and the "not available" text in the fragment's root view by id and
 * stores them on the fragment. unbind clears both fields. A second unbind throws
 * IllegalStateException because the first one nulls the target.
 */
package com.lormenia.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormenia.R;

public class CustomerLedgerFragment_ViewBinding implements Unbinder {
    private CustomerLedgerFragment target;

    public CustomerLedgerFragment_ViewBinding(CustomerLedgerFragment target, View source) {
        this.target = target;

        target.customerLedgerList = Utils.findRequiredViewAsType(source, R.id.customer_ledger_list, "field 'customerLedgerList'", RecyclerView.class);
        target.naTv = Utils.findRequiredViewAsType(source, R.id.na_tv, "field 'naTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerLedgerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerLedgerList = null;
        target.naTv = null;
    }
}
