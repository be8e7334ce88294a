/*
 * Gson result for a purchase query: net purchase quantity and value alongside a Status flag and an
 * error message.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class Purchase {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * Primitive floats, so a response without these keys yields 0 rather than null.
     */
    @SerializedName("NetPurchaseQty")
    private float mNetPurchaseQty;
    @SerializedName("NetPurchaseValue")
    private float mNetPurchaseValue;
    /**
     * Boxed Boolean, so it is null when the JSON has no Status key.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public float getNetPurchaseQty() {
        return mNetPurchaseQty;
    }

    public float getNetPurchaseValue() {
        return mNetPurchaseValue;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public void setNetPurchaseQty(float netPurchaseQty) {
        mNetPurchaseQty = netPurchaseQty;
    }

    public void setNetPurchaseValue(float netPurchaseValue) {
        mNetPurchaseValue = netPurchaseValue;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
