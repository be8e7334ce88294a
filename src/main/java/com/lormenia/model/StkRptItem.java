/*
 * Holds one stock report row with brand, group and sub-group names and the opening, in, out and
 * closing quantities and values. Gson fills it from JSON keys, and it moves between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel read and write the eleven
 * fields in one fixed order with matching types, and CREATOR rebuilds instances from that stream.
 * A field added, removed or retyped must change in both methods at the same position, or every
 * later field is read from the wrong bytes.
 */
package com.lormenia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StkRptItem implements Parcelable{

    /**
     * With no no-arg constructor, Gson creates instances without running any constructor, so each
     * field holds its JSON value or the Java default: null, 0.0 or 0f.
     */
    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("ClosingQty")
    private double closingQty;
    @SerializedName("ItemGroupName")
    private String itemGroupName;
    @SerializedName("NetInValue")
    private double netInValue;
    @SerializedName("OpeningQty")
    private double openingQty;
    @SerializedName("ItemSubGroupName")
    private String itemSubGroupName;
    /**
     * closingValue and openingValue are float while the other numbers are double; the parcel code
     * uses the float read and write calls for exactly these two.
     */
    @SerializedName("ClosingValue")
    private float closingValue;
    @SerializedName("NetOutValue")
    private double netOutValue;
    @SerializedName("NetOutQty")
    private double netOutQty;
    @SerializedName("OpeningValue")
    private float openingValue;
    @SerializedName("NetInQty")
    private double netInQty;

    /**
     * Reads the fields in the order writeToParcel wrote them; a string written as null reads back
     * as null.
     */
    protected StkRptItem(Parcel in) {
        brandName = in.readString();
        closingQty = in.readDouble();
        itemGroupName = in.readString();
        netInValue = in.readDouble();
        openingQty = in.readDouble();
        itemSubGroupName = in.readString();
        closingValue = in.readFloat();
        netOutValue = in.readDouble();
        netOutQty = in.readDouble();
        openingValue = in.readFloat();
        netInQty = in.readDouble();
    }

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<StkRptItem> CREATOR = new Creator<StkRptItem>() {
        @Override
        public StkRptItem createFromParcel(Parcel in) {
            return new StkRptItem(in);
        }

        @Override
        public StkRptItem[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new StkRptItem[size];
        }
    };

    public String getBrandName(){
        return this.brandName;
    }
    public double getClosingQty(){
        return this.closingQty;
    }
    public String getItemGroupName(){
        return this.itemGroupName;
    }
    public double getNetInValue(){
        return this.netInValue;
    }
    public double getOpeningQty(){
        return this.openingQty;
    }
    public String getItemSubGroupName(){
        return this.itemSubGroupName;
    }
    public float getClosingValue(){
        return this.closingValue;
    }
    public double getNetOutValue(){
        return this.netOutValue;
    }
    public double getNetOutQty(){
        return this.netOutQty;
    }
    public float getOpeningValue(){
        return this.openingValue;
    }
    public double getNetInQty(){
        return this.netInQty;
    }

    public void setBrandName(String brandName){
        this.brandName = brandName;
    }
    public void setClosingQty(double closingQty){
        this.closingQty = closingQty;
    }
    public void setItemGroupName(String itemGroupName){
        this.itemGroupName = itemGroupName;
    }
    public void setNetInValue(double netInValue){
        this.netInValue = netInValue;
    }
    public void setOpeningQty(double openingQty){
        this.openingQty = openingQty;
    }
    public void setItemSubGroupName(String itemSubGroupName){
        this.itemSubGroupName = itemSubGroupName;
    }
    public void setClosingValue(float closingValue){
        this.closingValue = closingValue;
    }
    public void setNetOutValue(double netOutValue){
        this.netOutValue = netOutValue;
    }
    public void setNetOutQty(double netOutQty){
        this.netOutQty = netOutQty;
    }
    public void setOpeningValue(float openingValue){
        this.openingValue = openingValue;
    }
    public void setNetInQty(double netInQty){
        this.netInQty = netInQty;
    }

    /**
     * Wraps every value, numbers included, in single quotes, so a closing quantity of 12.5 prints
     * as closingQty = '12.5'.
     */
    @Override
    public String toString(){
        return
                "StkRptItem{" +
                        "brandName = '" + brandName + '\'' +
                        ",closingQty = '" + closingQty + '\'' +
                        ",itemGroupName = '" + itemGroupName + '\'' +
                        ",netInValue = '" + netInValue + '\'' +
                        ",openingQty = '" + openingQty + '\'' +
                        ",itemSubGroupName = '" + itemSubGroupName + '\'' +
                        ",closingValue = '" + closingValue + '\'' +
                        ",netOutValue = '" + netOutValue + '\'' +
                        ",netOutQty = '" + netOutQty + '\'' +
                        ",openingValue = '" + openingValue + '\'' +
                        ",netInQty = '" + netInQty + '\'' +
                        "}";
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the write order here is the contract the Parcel constructor
     * reads back, for example brandName first as a string, then closingQty as a double.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(brandName);
        parcel.writeDouble(closingQty);
        parcel.writeString(itemGroupName);
        parcel.writeDouble(netInValue);
        parcel.writeDouble(openingQty);
        parcel.writeString(itemSubGroupName);
        parcel.writeFloat(closingValue);
        parcel.writeDouble(netOutValue);
        parcel.writeDouble(netOutQty);
        parcel.writeFloat(openingValue);
        parcel.writeDouble(netInQty);
    }
}
