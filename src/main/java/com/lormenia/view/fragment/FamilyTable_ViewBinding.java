/*
 * Looks up the table widget by id in the fragment's root view and stores it on the fragment, and
 * unbind clears that field. A second unbind throws IllegalStateException because the first one
 * nulls the target.
 */
package com.lormenia.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.lormenia.R;

public class FamilyTable_ViewBinding implements Unbinder {
    private FamilyTable target;

    public FamilyTable_ViewBinding(FamilyTable target, View source) {
        this.target = target;

        target.tableFixHeaders = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableFixHeaders'", TableFixHeaders.class);
    }

    @Override
    public void unbind() {
        FamilyTable target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableFixHeaders = null;
    }
}
