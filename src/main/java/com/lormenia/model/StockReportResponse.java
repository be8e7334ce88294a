/*
 * Wraps the stock report reply: a status flag, an error message and a list of StkRptItem rows.
 * Gson reads it from JSON, and it travels through a Parcel with each row written and rebuilt by
 * StkRptItem's own parcel code and CREATOR.
 */
package com.lormenia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockReportResponse implements Parcelable{

    @SerializedName("Status")
    private boolean status;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("StkRpt")
    private List<StkRptItem> stkRpt;

    protected StockReportResponse(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        status = in.readByte() != 0;
        errMsg = in.readString();
        // Uses StkRptItem.CREATOR for each element; a list written as null comes back as null
        // rather than as an empty list.
        stkRpt = in.createTypedArrayList(StkRptItem.CREATOR);
    }

    public static final Creator<StockReportResponse> CREATOR = new Creator<StockReportResponse>() {
        @Override
        public StockReportResponse createFromParcel(Parcel in) {
            return new StockReportResponse(in);
        }

        @Override
        public StockReportResponse[] newArray(int size) {
            return new StockReportResponse[size];
        }
    };

    public boolean isStatus(){
        return this.status;
    }
    public String getErrMsg(){
        return this.errMsg;
    }
    public List<StkRptItem> getStkRpt(){
        return this.stkRpt;
    }

    public void setStatus(boolean status){
        this.status = status;
    }
    public void setErrMsg(String errMsg){
        this.errMsg = errMsg;
    }
    public void setStkRpt(List<StkRptItem> stkRpt){
        this.stkRpt = stkRpt;
    }

    @Override
    public String toString(){
        return
                "StockReportResponse{" +
                        "status = '" + status + '\'' +
                        ",errMsg = '" + errMsg + '\'' +
                        ",stkRpt = '" + stkRpt + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor: the status byte, then errMsg, then the
        // typed list.
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeString(errMsg);
        parcel.writeTypedList(stkRpt);
    }
}
