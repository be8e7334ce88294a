package com.lormenia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences as the registration calls read them.
 */
public class MySharedPreferences {

    private static final String TOKEN = "token";
    private final SharedPreferences preferences;

    public MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The push token, "" when none was received.
     */
    public String getToken() {
        return preferences.getString(TOKEN, "");
    }
}
