/*
 * Account row read from JSON by Gson and passed between Android components as a Parcelable. The
 * balance is stored as a Float and handed out only as formatted text through getBalance. The
 * parcel round trip writes and reads the four fields in one fixed order.
 */
package com.lormenia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

@SuppressWarnings("ALL")
public class AccountsDetail implements Parcelable {

    @SerializedName("Balance")
    private Float balance;

    /**
     * Formats with no grouping and at most eight decimals, dropping trailing zeros. For example,
     * 1500f gives "1500", and 0.1f widens to 0.10000000149… and rounds to "0.1". The balance must
     * be set first, because DecimalFormat rejects null.
     */
    public String getBalance() {
        DecimalFormat df=new DecimalFormat("#");
        df.setMaximumFractionDigits(8);
        return df.format(balance);
    }

    @Expose
    @SerializedName("AccountName")
    private String accountName;

    @Expose
    @SerializedName("ActCode")
    private Integer actCode;

    @Expose
    @SerializedName("AccountType")
    private String accountType;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public Integer getActCode() {
        return actCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActCode(Integer actCode) {
        this.actCode = actCode;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps null Integer and Float values intact. The field order here must match the
     * Parcel constructor below, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountName);
        dest.writeValue(this.actCode);
        dest.writeString(this.accountType);
        dest.writeValue(this.balance);
    }

    public AccountsDetail() {
    }

    protected AccountsDetail(Parcel in) {
        this.accountName = in.readString();
        this.actCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.accountType = in.readString();
        this.balance = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<AccountsDetail> CREATOR = new Parcelable.Creator<AccountsDetail>() {
        @Override
        public AccountsDetail createFromParcel(Parcel source) {
            return new AccountsDetail(source);
        }

        @Override
        public AccountsDetail[] newArray(int size) {
            return new AccountsDetail[size];
        }
    };
}
