package com.lormenia.interfaces;

import com.lormenia.model.LedDetail;

import java.util.List;

public interface CustomerLdegerListener {
    /**
     * Receives the ledger rows together with the balance label and amount, both already as text.
     */
    void getCustomerLedgerList(List<LedDetail> ledDetailArrayList, String balanceLb, String balanceAmount);
}
