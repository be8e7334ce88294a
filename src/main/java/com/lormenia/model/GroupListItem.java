/*
 * Item group name and numeric code parsed by Gson.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class GroupListItem {

    @SerializedName("ItemGroupName")
    private String itemGroupName;
    /**
     * An absent code reads as 0.
     */
    @SerializedName("ItemGroupCode")
    private int itemGroupCode;

    public int getItemGroupCode() {
        return itemGroupCode;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemGroupCode(int itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    /**
     * Quotes both values, the int code included, with no space after the comma. For example, name
     * Tea and code 5 give GroupListItem{itemGroupName = 'Tea',itemGroupCode = '5'}.
     */
    @Override
    public String toString() {
        return
                "GroupListItem{" +
                        "itemGroupName = '" + itemGroupName + '\'' +
                        ",itemGroupCode = '" + itemGroupCode + '\'' +
                        "}";
    }
}
