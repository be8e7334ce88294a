/*
 * Contract for requesting an account ledger by user name, group code and account name.
 */
package com.lormenia.presenter;

public interface LedgerPresenter {
    public void getAccountLedger(String userName, String groupCode, String accountName);

}
