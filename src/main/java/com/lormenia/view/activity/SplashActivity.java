/*
 * Decides at launch where the user goes, based on saved values. When LOGIN is "1", it asks the
 * presenter for the stock-view flag using the saved server address and user name, then stores the
 * flag and opens MainActivity. Otherwise it goes straight to phone verification or to login, and
 * closes.
 */
package com.lormenia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lormenia.R;
import com.lormenia.presenter.SplashPresenterImpl;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;
import com.lormenia.view.SplashView;

/**
 * The launcher. A logged-in user has the stock report permission refreshed and goes to
 * MainActivity; otherwise the user logs in, after verifying the phone number once.
 */
public class SplashActivity extends AppCompatActivity implements SplashView, Constants {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Singleton singleton = Singleton.getInstance();
        // getValue gives "" for an unsaved key, so equals never meets null here.
        if (singleton.getValue(this, LOGIN).equals("1")) {
            new SplashPresenterImpl(this, this).checkViewStockOrNot(singleton.getValue(this, DYNAMIC_IP), singleton.getValue(this, USERNAME));
        } else {
            // An empty saved MOBILE means the phone was never verified, so verification comes
            // before login.
            Class<?> next = singleton.getValue(this, MOBILE).isEmpty() ? PhoneAuthenticationActivityNew.class : LoginActivity.class;
            startActivity(new Intent(this, next));
            finish();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Only hides this screen's spinner; leaving the screen happens in setViewStockReportOrNot.
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void setViewStockReportOrNot(String viewStock) {
        // The flag is saved before MainActivity starts, so that screen can read the fresh value;
        // finish then removes the splash from the back stack.
        Singleton.getInstance().saveValue(this, STOCKREPORT, viewStock);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
