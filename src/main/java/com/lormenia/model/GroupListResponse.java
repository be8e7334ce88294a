/*
 * Gson fills this from the group list reply. Status tells whether the call succeeded, ErrMsg gives
 * the reason when it did not, and GroupList holds the groups.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponse {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("GroupList")
    private List<GroupListItem> groupList;

    public boolean isStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Null when the reply has no GroupList key, since Gson leaves absent fields unset.
     */
    public List<GroupListItem> getGroupList() {
        return groupList;
    }
}
