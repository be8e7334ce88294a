package com.lormenia.presenter;

public interface CustomerLedgerPresenter {
    /**
     * Requests one customer's ledger statement for a date range and a user.
     */
    public void getLedgerStmt(String CUSTOMER_ID,String id,String toDate,String fromDate);

}
