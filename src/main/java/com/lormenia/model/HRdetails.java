package com.lormenia.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the login reply's hr_details. Only whether the list is empty is read.
 */
public class HRdetails {

    @SerializedName("username")
    private String username;

    @Override
    public String toString() {
        return "HRdetails{username = '" + username + "'}";
    }
}
