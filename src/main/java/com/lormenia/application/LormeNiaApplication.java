/*
 * Stores the application and its context in static fields during onCreate, so other code can reach
 * them without a Context. It also forwards a connectivity listener to ConnectivityReceiver.
 */
package com.lormenia.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.lormenia.utils.ConnectivityReceiver;

public class LormeNiaApplication extends MultiDexApplication
{
    static Context ctx;
    private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    private static LormeNiaApplication mInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        ctx=getApplicationContext();
        MultiDex.install(this);

        mInstance = this;

    }
    /**
     * Writes a static field, so only one listener is held at a time and each call replaces the
     * last.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized LormeNiaApplication getInstance() {
        return mInstance;
    }
    public static Context getKrestContext()
    {
        return ctx;
    }
}
