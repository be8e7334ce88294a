/*
 * DialogFragment that shows an indeterminate spinner ProgressDialog with optional message text,
 * reports a cancel to an optional handler and lets callers append progress figures to the message.
 * Only the message text survives recreation, through the saved-state bundle under "progressText".
 * The context and handler given to the three-argument constructor are lost then.
 */
package com.lormenia.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment
{
    private Context mContext;
    private String mProgressText;

    private ProgressDialogCancellationSignal mProgressDialogCancelHandler;

    public interface ProgressDialogCancellationSignal
    {
        void onCancel();
    }

    /** For the fragment manager, which recreates the dialog with it, e.g. after a rotation. */
    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment( Context context, String text, final ProgressDialogCancellationSignal handler)
    {
        mContext = context;
        mProgressText = text;
        mProgressDialogCancelHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            mProgressText = savedInstanceState.getString("progressText");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("progressText", mProgressText);
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // Falls back to the host activity when no context was passed, as after recreation.
        ProgressDialog dialog = new ProgressDialog( mContext != null ? mContext : getActivity(), ProgressDialog.THEME_HOLO_LIGHT );
        dialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        dialog.setCancelable( false );
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate( true );
        if( mProgressText != null )
            dialog.setMessage( mProgressText );
        return dialog;
    }

    @Override
    public void onCancel( DialogInterface dialog )
    {
        // The handler is null after recreation, and the cancel then goes unreported.
        if(mProgressDialogCancelHandler != null) {
            mProgressDialogCancelHandler.onCancel();
        }

        super.onCancel( dialog );
    }


    /**
     * Rebuilds the message from the base text on each call, so figures do not pile up: text
     * "Loading", progress "3", total "10" and units "MB" give "Loading 3MB / 10MB". Does nothing
     * before the dialog exists or when the base text is null.
     */
    public void setProgress(String progress, String total, String units)
    {
        Dialog dialog = getDialog();
        if( dialog instanceof  ProgressDialog ) {
            if (mProgressText != null)
                ((ProgressDialog) dialog).setMessage(mProgressText+" "+ progress + units + " / " + total + units);
        }

    }
}
