/*
 * Gson maps one element of the brand list reply onto this pair: the brand's display name and its
 * numeric brand code.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Brand entry of BrandList.
 */
public class BrandListItem {

    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("BrandCode")
    private int brandCode;

    public String getBrandName() {
        return brandName;
    }

    public int getBrandCode() {
        return brandCode;
    }
}
