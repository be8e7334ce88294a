/*
 * Callback that gives a screen the rows of an account's ledger statement.
 */
package com.lormenia.view;

import com.lormenia.model.LedDetail;

import java.util.List;

public interface CustomerLedgerView extends BaseView {
    void onSuccessLoadResults(List<LedDetail> customerlegdetailList);
}
