/*
 * Callback that gives a screen the accounts found by a ledger search.
 */
package com.lormenia.view;

import com.lormenia.model.AccountsDetail;

import java.util.List;

public interface LedgerView extends BaseView {
    void onSuccessLoadResults(List<AccountsDetail> accountsDetails);
}
