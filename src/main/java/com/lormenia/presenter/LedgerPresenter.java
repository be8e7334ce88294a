package com.lormenia.presenter;

public interface LedgerPresenter {
    public void getAccountLedger(String ACCOUNT_ID, String d1, String d2);

}
