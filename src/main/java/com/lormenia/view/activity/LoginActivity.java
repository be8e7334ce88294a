/*
 * Shows a login form with mobile, IP, username and password fields, and hands the trimmed inputs
 * to a LoginPresenterImpl when the login button is pressed. The presenter gets this activity as
 * its LoginListener, so its answers come back through the callbacks below. The error callbacks
 * mark a field and focus it, getMessage shows a toast, and setData records the login and opens
 * MainActivity. Between resume and pause a ConnectivityReceiver is registered, and the application
 * routes network changes to onNetworkConnectionChanged.
 */
package com.lormenia.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.application.LormeNiaApplication;
import com.lormenia.interfaces.LoginListener;
import com.lormenia.model.ShopModel;
import com.lormenia.presenter.LoginPresenterImpl;
import com.lormenia.utils.ConnectivityReceiver;
import com.lormenia.utils.Singleton;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements LoginListener, ConnectivityReceiver.ConnectivityReceiverListener {

    Button login;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.input_ip)
    EditText inputIP;
    @BindView(R.id.input_username)
    EditText inputUsername;
    @BindView(R.id.input_password)
    EditText inputPassword;
    LoginPresenterImpl loginPresenter;
    @BindView(R.id.input_layout_username)
    TextInputLayout input_layout_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because ButterKnife searches the window's decor
        // view for the inflated layout's ids.
        ButterKnife.bind(this);
        // The login button has no @BindView, so this lookup is its only assignment; the four
        // EditText lookups after it resolve the same ids that bind has just set.
        login = findViewById(R.id.login);
        inputMobile = findViewById(R.id.input_mobile);
        inputIP = findViewById(R.id.input_ip);
        inputUsername = findViewById(R.id.input_username);
        inputPassword = findViewById(R.id.input_password);
        loginPresenter = new LoginPresenterImpl(this, this);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each value is trimmed before sending, so a field holding only spaces reaches the
                // presenter as an empty string; "user" is always the fixed first argument.
                loginPresenter.getData("user", inputMobile.getText().toString().trim(), inputIP.getText().toString().trim(), inputUsername.getText().toString().trim(), inputPassword.getText().toString().trim());


            }
        });
    }

    /**
     * Left empty, so a phone-empty or phone-length report from the presenter shows nothing on
     * screen.
     */
    @Override
    public void errorPhoneEmpty() {

    }

    @Override
    public void errorPhoneLength() {

    }

    @Override
    public void getMessage(String message) {
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is created and registered on every resume, and unregistered at pause.
        // The application-level connectivity listener is pointed at this activity.
        mConnectivityReceiver = new ConnectivityReceiver();
        registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        LormeNiaApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the receiver created in the matching onResume; since pause always follows
        // resume, the field holds a registered receiver here.
        unregisterReceiver(mConnectivityReceiver);
    }

    @Override
    public void setData(ArrayList<ShopModel> shopModels) {
        // Stores "1" under "Login" and the typed username under "name" before leaving; the shop
        // list argument is not read. finish() removes this screen, so pressing back in
        // MainActivity does not return to the form.
        Singleton.getInstance().saveValue(LoginActivity.this, "Login", "1");
        Singleton.getInstance().saveValue(LoginActivity.this, "name", inputUsername.getText().toString());
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void errorName() {
        inputUsername.setError(getString(R.string.enter_name));
        inputUsername.requestFocus();
        // Focus is requested on the field and then on its TextInputLayout wrapper, which the
        // binding requires to exist.
        input_layout_username.requestFocus();
    }

    @Override
    public void errorMobile() {
        inputMobile.setError(getString(R.string.enter_mobile));
        inputMobile.requestFocus();
    }

    @Override
    public void errorPassword() {
        inputPassword.setError(getString(R.string.enter_password));
        inputPassword.requestFocus();
    }

    @Override
    public void errorIP() {
        inputIP.setError(getString(R.string.enter_ip));
        inputIP.requestFocus();
    }

    private ConnectivityReceiver mConnectivityReceiver;

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining one shows nothing.
        if (!isConnected) {
            Toast.makeText(LoginActivity.this, "Internet connection unavailable", Toast.LENGTH_LONG).show();

        }
    }
}
