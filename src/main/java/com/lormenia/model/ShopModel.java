/*
 * Holds one shop's code, name and group code as Gson maps them from a shop reply, and it can be
 * passed between screens either as a Parcelable or as a Serializable. The parcel constructor and
 * writeToParcel handle the three strings in one fixed order. toString returns only the name, so
 * list widgets that render items through toString show the shop name.
 */
package com.lormenia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One shop of the user. It travels in intents (Parcelable) and in a Bundle's Serializable, and the
 * shop spinners show toString, the shop name.
 */
public class ShopModel implements Parcelable, Serializable {

    @SerializedName("ShopCode")
    private String shopCode;
    @SerializedName("ShopName")
    private String shopName;
    @SerializedName("GroupCode")
    private String groupCode;

    /**
     * An empty instance that is then filled through the setters.
     */
    public ShopModel() {
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them; if the two orders differ, the
     * values land in the wrong fields without any error.
     */
    protected ShopModel(Parcel in) {
        shopCode = in.readString();
        shopName = in.readString();
        groupCode = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild shops from a parcel, including whole
     * arrays of them.
     */
    public static final Creator<ShopModel> CREATOR = new Creator<ShopModel>() {
        @Override
        public ShopModel createFromParcel(Parcel in) {
            return new ShopModel(in);
        }

        @Override
        public ShopModel[] newArray(int size) {
            return new ShopModel[size];
        }
    };

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopCode);
        dest.writeString(shopName);
        dest.writeString(groupCode);
    }

    @Override
    public String toString() {
        // Null when the reply carried no ShopName.
        return shopName;
    }
}
