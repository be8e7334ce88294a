/*
 * Gson maps a store summary reply onto this bean: the CashSale, CCSale and OtherSale amounts, net
 * sale and purchase quantities and values, a status flag and an error message.
 */
package com.lormenia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreModel {

	@SerializedName("CashSale")
    @Expose
    private float cashSale;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a string gives String, a
     * number Double, an object a map, and null stays null; callers must check the type before
     * casting.
     */
    @SerializedName("ErrMsg")
    @Expose
    private Object errMsg;
    @SerializedName("NetPurchaseQty")
    @Expose
    private float netPurchaseQty;
    @SerializedName("NetPurchaseValue")
    @Expose
    private float netPurchaseValue;
    @SerializedName("NetSaleQty")
    @Expose
    private float netSaleQty;
    @SerializedName("NetSaleValue")
    @Expose
    private float netSaleValue;
    @SerializedName("OtherSale")
    @Expose
    private float otherSale;
    /**
     * This boxed Boolean stays null when the key is absent, unlike the float fields, which default
     * to 0.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;
    /**
     * Bound to the CCSale key; its accessors are spelled getcCSale and setcCSale.
     */
    @SerializedName("CCSale")
    @Expose
    private float cCSale;

    /**
     * 
     * @return
     *     The cashSale
     */
    public float getCashSale() {
        // Returns 0 when the response had no CashSale key.
        return cashSale;
    }

    /**
     * 
     * @param cashSale
     *     The CashSale
     */
    public void setCashSale(float cashSale) {
        this.cashSale = cashSale;
    }

    /**
     * 
     * @return
     *     The errMsg
     */
    public Object getErrMsg() {
        // Returns whatever type Gson chose for the ErrMsg value, possibly null.
        return errMsg;
    }

    /**
     * 
     * @param errMsg
     *     The ErrMsg
     */
    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * 
     * @return
     *     The netPurchaseQty
     */
    public float getNetPurchaseQty() {
        return netPurchaseQty;
    }

    /**
     * 
     * @param netPurchaseQty
     *     The NetPurchaseQty
     */
    public void setNetPurchaseQty(float netPurchaseQty) {
        this.netPurchaseQty = netPurchaseQty;
    }

    /**
     * 
     * @return
     *     The netPurchaseValue
     */
    public float getNetPurchaseValue() {
        return netPurchaseValue;
    }

    /**
     * 
     * @param netPurchaseValue
     *     The NetPurchaseValue
     */
    public void setNetPurchaseValue(float netPurchaseValue) {
        this.netPurchaseValue = netPurchaseValue;
    }

    /**
     * 
     * @return
     *     The netSaleQty
     */
    public float getNetSaleQty() {
        return netSaleQty;
    }

    /**
     * 
     * @param netSaleQty
     *     The NetSaleQty
     */
    public void setNetSaleQty(float netSaleQty) {
        this.netSaleQty = netSaleQty;
    }

    /**
     * 
     * @return
     *     The netSaleValue
     */
    public float getNetSaleValue() {
        return netSaleValue;
    }

    /**
     * 
     * @param netSaleValue
     *     The NetSaleValue
     */
    public void setNetSaleValue(float netSaleValue) {
        this.netSaleValue = netSaleValue;
    }

    /**
     * 
     * @return
     *     The otherSale
     */
    public float getOtherSale() {
        return otherSale;
    }

    /**
     * 
     * @param otherSale
     *     The OtherSale
     */
    public void setOtherSale(float otherSale) {
        this.otherSale = otherSale;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Boolean getStatus() {
        // May return null, so assign it to a boolean only after a null check.
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The cCSale
     */
    public float getcCSale() {
        return cCSale;
    }

    /**
     * 
     * @param cCSale
     *     The CCSale
     */
    public void setcCSale(float cCSale) {
        this.cCSale = cCSale;
    }

}
