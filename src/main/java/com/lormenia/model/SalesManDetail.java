/*
 * Gson fills one salesman row from JSON with the name, net sale quantity and value, and two
 * averages, each bound through its @SerializedName key.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class SalesManDetail {

	/**
	 * Primitive floats read as 0 when the key is absent, and they keep only about seven
	 * significant digits of larger or fractional amounts.
	 */
	@SerializedName("AvgBillprice") private float mAvgBillprice;
    @SerializedName("AvgPrice") private float mAvgPrice;
    @SerializedName("NetSaleQty") private float mNetSaleQty;
    @SerializedName("NetSaleValue") private float mNetSaleValue;
    @SerializedName("SalesmanName") private String mSalesmanName;

    public boolean isListElement = true;
    
    
    public float getAvgBillprice() {
        return mAvgBillprice;
    }

    public float getAvgPrice() {
        return mAvgPrice;
    }

    public float getNetSaleQty() {
        return mNetSaleQty;
    }

    public float getNetSaleValue() {
        return mNetSaleValue;
    }

    public String getSalesmanName() {
        return mSalesmanName;
    }

    public void setAvgBillprice(float AvgBillprice) {
        this.mAvgBillprice = AvgBillprice;
    }

    public void setAvgPrice(float AvgPrice) {
        this.mAvgPrice = AvgPrice;
    }

    public void setListElement(boolean isListElement) {
        this.isListElement = isListElement;
    }

    public void setNetSaleQty(float NetSaleQty) {
        this.mNetSaleQty = NetSaleQty;
    }

    public void setNetSaleValue(float NetSaleValue) {
        this.mNetSaleValue = NetSaleValue;
    }

    public void setSalesmanName(String SalesmanName) {
        this.mSalesmanName = SalesmanName;
    }
}
