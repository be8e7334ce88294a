/*
 * Gson fills this reply with a status flag, an error message and the SubGroupListItem entries
 * found under the SubGroupList key.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubGroupListResponse {

	/**
	 * Primitive boolean, so a missing Status key reads as false, the same as an explicit failure.
	 */
	@SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("SubGroupList")
    private List<SubGroupListItem> subGroupList;

    public boolean isStatus(){
        return this.status;
    }
    public String getErrMsg(){
        return this.errMsg;
    }
    public List<SubGroupListItem> getSubGroupList(){
        return this.subGroupList;
    }

    public void setStatus(boolean status){
        this.status = status;
    }
    public void setErrMsg(String errMsg){
        this.errMsg = errMsg;
    }
    public void setSubGroupList(List<SubGroupListItem> subGroupList){
        this.subGroupList = subGroupList;
    }

    /**
     * Gson fills the list with an ArrayList, whose toString prints each item through
     * SubGroupListItem.toString; a missing list prints as null.
     */
    @Override
    public String toString(){
        return
                "SubGroupListResponse{" +
                        "status = '" + status + '\'' +
                        ",errMsg = '" + errMsg + '\'' +
                        ",subGroupList = '" + subGroupList + '\'' +
                        "}";
    }
}
