package com.lormenia.presenter;

public interface CustomerLedgerPresenter {
    /**
     * Requests one customer's ledger statement for a date range in a shop group.
     */
    public void getLedgerStmt(String customerId,String startDate,String endDate,String groupCode);

}
