/*
 * One brand's sales figures as parsed by Gson: average bill price, average price, net quantity and
 * net value, all as float.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class BrandDetail {

    /**
     * Primitive floats read as 0 when a key is missing from the JSON.
     */
    @SerializedName("AvgBillprice")
    private float mAvgBillprice;
    @SerializedName("AvgPrice")
    private float mAvgPrice;
    @SerializedName("BrandName")
    private String mBrandName;
    @SerializedName("NetSaleQty")
    private float mNetSaleQty;
    @SerializedName("NetSaleValue")
    private float mNetSaleValue;
    /**
     * Gson maps this unannotated field to the key isListElement. It starts true for every new or
     * parsed instance, because the implicit constructor runs the initializer, and setListElement
     * can change it.
     */
    public boolean isListElement = true;

    public float getAvgBillprice() {
        return mAvgBillprice;
    }

    public float getAvgPrice() {
        return mAvgPrice;
    }

    public String getBrandName() {
        return mBrandName;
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

    public void setBrandName(String brandName) {
        mBrandName = brandName;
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
