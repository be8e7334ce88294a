/*
 * Gson maps the stock-view reply here as three plain strings. Besides status and message, data
 * holds the user's view_stock flag as text.
 */
package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of viewStock.php: data is the user's view_stock flag.
 */
public class ViewStockResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
