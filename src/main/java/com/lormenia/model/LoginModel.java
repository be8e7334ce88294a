package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of register.php. status is the string "true" on success; message says why otherwise.
 */
public class LoginModel {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private LoginData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
