/*
 * Gson fills this from the accounts search reply. Status is the success flag, ErrMsg the failure
 * text and AccountsDetails the matching accounts, read through the getters only.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetAccountsForLedger: the matching accounts.
 */
public class Ledger {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("AccountsDetails")
    private List<AccountsDetail> accountsDetails;

    public boolean getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Null when the reply omits AccountsDetails; AccountLedgerFragment treats a null list the same
     * as an empty one.
     */
    public List<AccountsDetail> getAccountsDetails() {
        return accountsDetails;
    }
}
