/*
 * Registers an HR login with a fixed HR web host after checking that the address, name and
 * password are non-empty. The request sends the value saved under "MOBILE", the token stored in
 * MySharedPreferences, the static address, the platform name, the credentials and the device
 * ANDROID_ID. The reply's Status string picks the path: for "true" it records in the saved value
 * "hrdetails" whether HR details came back, and it reports success only when they did. Any other
 * status, an HTTP error or a transport failure goes to the listener's getMessage.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.interfaces.HrLoginListener;
import com.lormenia.model.ShopModel;
import com.lormenia.model.hr.HrLoginResponse;
import com.lormenia.utils.Constants;
import com.lormenia.utils.MySharedPreferences;
import com.lormenia.utils.Singleton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrLoginPresenterImpl implements Constants {

    private MySharedPreferences mySharedPreference;
    Context context;
    HrLoginListener loginListener;
     ArrayList<ShopModel> listShop;
     ApiClient apiClient = new ApiClient();

    public HrLoginPresenterImpl(Context context, HrLoginListener loginListener) {
        this.context = context;
        this.loginListener =loginListener;
    }

    public void getHrLoginData(String ip, String staticIp, String userName, String password){
        // Validation runs on staticIp, and the request is skipped whenever a check fails.
        if (validate(staticIp,userName,password)) {
            // The dialog belongs to the shared Singleton, so every path below must call
            // dismissDialog to close it.
            Singleton.getInstance().showProgressDialog(context);
            mySharedPreference = new MySharedPreferences(context);
            String nToken = mySharedPreference.getToken();
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Unlike the other presenters, this call goes to a fixed base URL rather than a stored
            // dynamic host.
            apiClient.createService("https://hr-admin.example/web/").hrRegister(Singleton.getInstance().getValue(context,"MOBILE"),nToken, staticIp,"android", userName,password,android_id).enqueue(new Callback<HrLoginResponse>() {
                @Override
                public void onResponse(Call<HrLoginResponse> call, Response<HrLoginResponse> response) {
                    // Logs the request URL with its query string removed.
                    Log.d("reponse", String.valueOf(response.raw().request().url().newBuilder().query(null).build()));
                    if (response.body() == null) {
                        // An HTTP error status leaves no body: its status text is shown instead.
                        Singleton.getInstance().dismissDialog();
                        loginListener.getMessage(response.message());
                        return;
                    }
                    Log.d("reponseS", String.valueOf(response.body().getStatus()));
                    // Status is compared as a string, so only the exact lowercase text "true"
                    // counts as success.
                    if(response.body().getStatus().equals("true")) {
                        // getData and getHrDetails are used without null checks, so a true reply
                        // must carry both.
                        if(response.body().getData().getHrDetails().isEmpty()){
                            Log.d("onResponse1: ", String.valueOf(response.body().getData().getHrDetails().toString()));
                            // With an empty list the listener gets nothing, neither success nor a
                            // message; only the dialog closes.
                            Singleton.getInstance().saveValue(context, "hrdetails", "0");
                        }else{
                            Log.d("onResponse2: ", String.valueOf(response.body().getData().getHrDetails().toString()));
                            Singleton.getInstance().saveValue(context, "hrdetails", "1");
                            Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_LONG).show();
                            // The whole Retrofit response is passed on, and the listener reads the
                            // body itself.
                            loginListener.onSuccessfullHrLogin(response);
                        }
                    }else{
                        loginListener.getMessage(response.body().getMessage());
                    }
                    // Runs after both the true and non-true branches. The null-body path has
                    // already dismissed the dialog and returned.
                    Singleton.getInstance().dismissDialog();
                }

                @Override
                public void onFailure(Call<HrLoginResponse> call, Throwable t) {
                    Singleton.getInstance().dismissDialog();
                    loginListener.getMessage(t.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * Checks address, then name, then password, and reports only the first empty one, so at most
     * one error callback fires per call. TextUtils.isEmpty treats null and zero length alike.
     */
    public boolean validate(String ip,String name,String password){
        if(TextUtils.isEmpty(ip)){
            loginListener.errorIP();
            return false;
        }else if(TextUtils.isEmpty(name)){
            loginListener.errorName();
            return false;
        }else if(TextUtils.isEmpty(password)){
            loginListener.errorPassword();
            return false;
        }
        return true;
    }
}
