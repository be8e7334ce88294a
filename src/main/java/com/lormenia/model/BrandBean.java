/*
 * Gson envelope for a brand response: a list of BrandDetail rows plus a Status flag and an error
 * message.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandBean {

    @SerializedName("BrandDetails")
    private List<BrandDetail> mBrandDetails;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * Boxed Boolean, so it stays null when the JSON omits Status.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public List<BrandDetail> getBrandDetails() {
        return mBrandDetails;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setBrandDetails(List<BrandDetail> brandDetails) {
        mBrandDetails = brandDetails;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
