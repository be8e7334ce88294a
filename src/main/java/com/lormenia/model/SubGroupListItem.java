/*
 * Gson maps one sub-group entry from JSON: its name and its numeric code; toString prints both
 * values in quotes.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

public class SubGroupListItem {

    @SerializedName("ItemSubGroupName")
    private String itemSubGroupName;
    /**
     * A primitive int, so a missing or null code reads as 0, which cannot be told apart from a
     * real code of 0.
     */
    @SerializedName("ItemSubGroupCode")
    private int itemSubGroupCode;

    public String getItemSubGroupName(){
        return this.itemSubGroupName;
    }
    public int getItemSubGroupCode(){
        return this.itemSubGroupCode;
    }

    public void setItemSubGroupName(String itemSubGroupName){
        this.itemSubGroupName = itemSubGroupName;
    }
    public void setItemSubGroupCode(int itemSubGroupCode){
        this.itemSubGroupCode = itemSubGroupCode;
    }

    @Override
    public String toString(){
        return
                "SubGroupListItem{" +
                        "itemSubGroupName = '" + itemSubGroupName + '\'' +
                        ",itemSubGroupCode = '" + itemSubGroupCode + '\'' +
                        "}";
    }
}
