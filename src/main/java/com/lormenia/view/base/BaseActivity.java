package com.lormenia.view.base;

import androidx.appcompat.app.AppCompatActivity;

import com.lormenia.utils.Singleton;

/**
 * Activities that show the shared progress dialog while they wait for a reply.
 */
public class BaseActivity extends AppCompatActivity {

    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(this);
    }

    public void hideProgressDialog() {
        Singleton.getInstance().dismissDialog();
    }
}
