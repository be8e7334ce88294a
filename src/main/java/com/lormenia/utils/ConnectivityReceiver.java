/*
 * On each connectivity broadcast, this checks the active network and passes the result to the
 * listener stored in the static field. That field is shared by every receiver instance, so only
 * one listener is told at a time, and nothing happens while it is null.
 */
package com.lormenia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lormenia.application.LormeNiaApplication;

/**
 * Tells the screen in front (set through LormeNiaApplication.setConnectivityListener) when the
 * network comes or goes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    /**
     * Uses the application context, so it can be called with no screen at hand.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) LormeNiaApplication.getKrestContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network at all, hence the null check;
        // true only when a network exists and reports connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
