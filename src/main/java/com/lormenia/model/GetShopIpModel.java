package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetShopsFromIP: the shops the user may see, or Status false with ErrMsg.
 */
public class GetShopIpModel {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("Shops")
    private List<ShopModel> shops;

    public boolean getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ShopModel> getShops() {
        return shops;
    }
}
