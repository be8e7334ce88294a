/*
 * Gson maps a JSON response onto this bean: a Status flag, an ErrMsg string and a SalesManDetails
 * list, bound by the @SerializedName keys rather than by the field names.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesManBean {

	@SerializedName("ErrMsg") private String mErrMsg;
    @SerializedName("SalesManDetails") private List<SalesManDetail> mSalesManDetails;
    /**
     * Boxed, so it is null when the Status key is missing; unboxing getStatus() into a boolean
     * then throws NullPointerException.
     */
    @SerializedName("Status") private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public List<SalesManDetail> getSalesManDetails() {
        return mSalesManDetails;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrMsg(String ErrMsg) {
        this.mErrMsg = ErrMsg;
    }

    public void setSalesManDetails(List<SalesManDetail> SalesManDetails) {
        this.mSalesManDetails = SalesManDetails;
    }

    public void setStatus(Boolean Status) {
        this.mStatus = Status;
    }
}
