/*
 * Sales figures for one group or subgroup name, parsed by Gson. It has the same shape as
 * BrandDetail apart from the name field.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class GrpSubGrpDetail {

    /**
     * All four figures are primitive floats, so absent keys give 0.
     */
    @SerializedName("AvgBillprice")
    private float mAvgBillprice;
    @SerializedName("AvgPrice")
    private float mAvgPrice;
    @SerializedName("GrpSubGrpName")
    private String mGrpSubGrpName;
    @SerializedName("NetSaleQty")
    private float mNetSaleQty;
    @SerializedName("NetSaleValue")
    private float mNetSaleValue;
    /**
     * Gson maps this unannotated field to the key isListElement. The initializer runs in the
     * implicit constructor, so it is true unless the JSON or setListElement says otherwise.
     */
    public boolean isListElement = true;

    public float getAvgBillprice() {
        return mAvgBillprice;
    }

    public float getAvgPrice() {
        return mAvgPrice;
    }

    public String getGrpSubGrpName() {
        return mGrpSubGrpName;
    }

    public float getNetSaleQty() {
        return mNetSaleQty;
    }

    public float getNetSaleValue() {
        return mNetSaleValue;
    }

    public void setAvgBillprice(float avgBillprice) {
        mAvgBillprice = avgBillprice;
    }

    public void setAvgPrice(float avgPrice) {
        mAvgPrice = avgPrice;
    }

    public void setGrpSubGrpName(String grpSubGrpName) {
        mGrpSubGrpName = grpSubGrpName;
    }

    public void setListElement(boolean listElement) {
        isListElement = listElement;
    }

    public void setNetSaleQty(float netSaleQty) {
        mNetSaleQty = netSaleQty;
    }

    public void setNetSaleValue(float netSaleValue) {
        mNetSaleValue = netSaleValue;
    }

}
