package com.lormenia.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import java.net.URI;

/**
 * Saved values (in the preferences named by Constants.PREF_NAME), the shared progress dialog, the
 * shop chosen last and the addresses of the two services the user typed in.
 */
public class Singleton {

    public enum Keys {PHONENUMBER}

    public enum key {HRUSERNAME, HRPASSWORD}

    public static int shopposition;
    public static int attendenceshopposition;

    private static final Singleton instance = new Singleton();

    public static Singleton getInstance() {
        return instance;
    }

    public void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Gives "" for a value never saved, so callers can call equals on it.
     */
    public String getValue(Context context, String key) {
        return context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public void saveToken(Context context, String key, String value) {
        saveValue(context, key, value);
    }

    public String getToken(Context context, String key) {
        return getValue(context, key);
    }

    /**
     * One dialog at a time: CommonProgress replaces the one showing.
     */
    public void showProgressDialog(Context context) {
        CommonProgress.showProgress((Activity) context);
    }

    public void dismissDialog() {
        CommonProgress.hideProgress();
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSnackAlert(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The shop web service on the server address saved at login (host or host:port).
     */
    public String dynamicIp(Context context) {
        return "http://" + getValue(context, Constants.DYNAMIC_IP) + URI.create(Constants.BASE_URL_LOGIN).getPath();
    }

    /**
     * The attendance service on the HR server address saved at HR login.
     */
    public String dynamicAttendenceIp(Context context) {
        return "http://" + getValue(context, Constants.DYNAMIC_HR_IP) + URI.create(Constants.ATTENDENCE_BASE_URL).getPath();
    }
}
