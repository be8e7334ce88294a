package com.lormenia.interfaces;

import com.lormenia.model.LedDetail;

import java.util.List;

public interface CustomerLdegerListener {
    /**
     * Receives the ledger rows together with the statement's start and end dates, as text.
     */
    void getCustomerLedgerList(List<LedDetail> ledDetailArrayList, String startDate, String endDate);
}
