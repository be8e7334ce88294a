/*
 * Shows a full-screen translucent, untitled dialog inflated from dot_dialog, held in one static
 * field; showProgress cancels any dialog the field still holds before showing a new one.
 */
package com.lormenia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.lormenia.R;

public class CommonProgress {
    public static Dialog dialog;

    public static void showProgress(Activity activity) {
        hideProgress();
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        View view = LayoutInflater.from(activity).inflate(R.layout.dot_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void hideProgress() {
        // The field keeps its dialog after cancel, and with nothing ever shown it is null, so
        // nothing happens.
        if (dialog != null)
            dialog.cancel();
    }
}
