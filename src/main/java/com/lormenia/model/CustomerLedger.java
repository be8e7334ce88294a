/*
 * Gson fills this from one account's ledger reply. Status is the success flag, ErrMsg the failure
 * text and LedDetails the statement rows, read through the getters only.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of CustomerLedger: the statement rows of one account.
 */
public class CustomerLedger {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("LedDetails")
    private List<LedDetail> ledDetails;

    public boolean getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Null, not empty, when the reply omits LedDetails, because Gson leaves missing fields unset.
     */
    public List<LedDetail> getLedDetails() {
        return ledDetails;
    }
}
