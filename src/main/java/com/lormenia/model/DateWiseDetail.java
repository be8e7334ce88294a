/*
 * Net sales quantity and value for one bill date, filled by Gson. The date stays a string, exactly
 * as the JSON sent it.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class DateWiseDetail {

    @SerializedName("BillDate")
    private String mBillDate;
    /**
     * Missing quantity or value keys leave these at 0, not null.
     */
    @SerializedName("NetSaleQty")
    private float mNetSaleQty;
    @SerializedName("NetSaleValue")
    private float mNetSaleValue;

    public String getBillDate() {
        return mBillDate;
    }

    public float getNetSaleQty() {
        return mNetSaleQty;
    }

    public float getNetSaleValue() {
        return mNetSaleValue;
    }

    public void setBillDate(String mBillDate) {
        this.mBillDate = mBillDate;
    }

    public void setNetSaleQty(float mNetSaleQty) {
        this.mNetSaleQty = mNetSaleQty;
    }

    public void setNetSaleValue(float mNetSaleValue) {
        this.mNetSaleValue = mNetSaleValue;
    }

}
