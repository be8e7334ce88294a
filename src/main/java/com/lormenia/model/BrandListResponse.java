/*
 * Gson fills this from the brand list reply. Status tells whether the call succeeded, ErrMsg
 * carries the reason when it did not, and BrandList holds the brands.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandListResponse {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("BrandList")
    private List<BrandListItem> brandList;

    public boolean isStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Null when the reply has no BrandList key, since Gson leaves absent fields unset.
     */
    public List<BrandListItem> getBrandList() {
        return brandList;
    }
}
