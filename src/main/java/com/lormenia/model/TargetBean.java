/*
 * Gson maps a target reply onto this bean: a status flag, an error message, a monthly target, a
 * TargetAchieved number and a list of DateWiseDetail entries.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetBean {
    @SerializedName("DateWiseDetails")
    private List<DateWiseDetail> mDateWiseDetails;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("MonthlyTarget")
    private float mMonthlyTarget;
    @SerializedName("Status")
    private Boolean mStatus;
    /**
     * The boxed Double is null when its key is absent, while the float monthly target reads as 0.
     */
    @SerializedName("TargetAchieved")
    private Double mTargetAchieved;

    /**
     * The Long is unboxed and widened to float: a null argument throws NullPointerException, and
     * values beyond 16777216 may round to the nearest float.
     */
    public void setMonthlyTarget(Long MonthlyTarget) {
        mMonthlyTarget = MonthlyTarget;
    }

    public List<DateWiseDetail> getDateWiseDetails() {
        return mDateWiseDetails;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public float getMonthlyTarget() {
        return mMonthlyTarget;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public Double getTargetAchieved() {
        return mTargetAchieved;
    }

    public void setDateWiseDetails(List<DateWiseDetail> mDateWiseDetails) {
        this.mDateWiseDetails = mDateWiseDetails;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public void setStatus(Boolean Status) {
        this.mStatus = Status;
    }

    public void setTargetAchieved(Double targetAchieved) {
        this.mTargetAchieved = targetAchieved;
    }
}
