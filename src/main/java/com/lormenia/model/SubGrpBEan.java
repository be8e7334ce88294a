/*
 * Gson maps a reply holding a status flag, an error message and a list of GrpSubGrpDetail entries
 * under the GrpSubGrpDetails key.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubGrpBEan {

	@SerializedName("ErrMsg") private String mErrMsg;
    @SerializedName("GrpSubGrpDetails") private List<GrpSubGrpDetail> mGrpSubGrpDetails;
    /**
     * Boxed Boolean, null when the Status key is missing, so unboxing getStatus() without a check
     * throws.
     */
    @SerializedName("Status") private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public List<GrpSubGrpDetail> getGrpSubGrpDetails() {
        return mGrpSubGrpDetails;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrMsg(String ErrMsg) {
        this.mErrMsg = ErrMsg;
    }

    public void setGrpSubGrpDetails(List<GrpSubGrpDetail> GrpSubGrpDetails) {
        this.mGrpSubGrpDetails = GrpSubGrpDetails;
    }

    public void setStatus(Boolean Status) {
        this.mStatus = Status;
    }
}
