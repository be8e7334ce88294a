/*
 * Validates login input, registers the user with a fixed backend, then asks the dynamically
 * addressed server which shops the user may open. getData checks the login type and fields, then
 * calls register with the stored mobile number, push token and device id. On success it stores the
 * IP, user name, password, stock-report value and an hr-details flag through Singleton, and calls
 * verifyIP. verifyIP requests the shop list, and getShopList copies it into ShopModel objects for
 * the listener. Errors reach LoginListener.getMessage, except exceptions inside verifyIP's
 * response handling, which are toasted.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.api.ApiEndpointInterface;
import com.lormenia.interfaces.LoginListener;
import com.lormenia.model.GetShopIpModel;
import com.lormenia.model.LoginModel;
import com.lormenia.model.ShopModel;
import com.lormenia.utils.Constants;
import com.lormenia.utils.MySharedPreferences;
import com.lormenia.utils.Singleton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements Constants {
    Context context;
    LoginListener loginListener;
    /**
     * Replaced with a new list on each successful shop lookup, so entries from an earlier lookup
     * are not kept.
     */
    ArrayList<ShopModel> listShop;
    ApiClient apiClient = new ApiClient();
    /**
     * Assigned only when getData starts a user login, so it stays null until then.
     */
    private MySharedPreferences mySharedPreference;

    public LoginPresenterImpl(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;

    }

    /**
     * Only the login type "user", in any letter case, starts a request; any other type returns
     * without calling the listener. Validation failures are reported by validate itself before any
     * dialog is shown.
     */
    public void getData(String loginType, String phone, String ip, String name, String password) {
           if (loginType.equalsIgnoreCase("user")) {
                if (validate(ip, name, password)) {
                    Singleton.getInstance().showProgressDialog(context);
                   mySharedPreference = new MySharedPreferences(context);
                     // The stored push token and the ANDROID_ID are sent along with the mobile
                     // number, ip and credentials in the register call.
                     String token = mySharedPreference.getToken();
                     String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                    ApiEndpointInterface apiService =
                            new ApiClient().retrofit1("https://admin.app-backend.example/web/").create(ApiEndpointInterface.class);
                    Call<LoginModel> call = apiService.register(Singleton.getInstance().getValue(context, "MOBILE"), token,ip, "android", name, password,deviceId);
                    call.enqueue(new Callback<LoginModel>() {
                        @Override
                        public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                            Singleton.getInstance().dismissDialog();
                            if (response.body() == null) {
                                // An HTTP error status leaves no body: its status text is shown instead.
                                loginListener.getMessage(response.message());
                                return;
                            }
                            // Status is compared with the text "true" case-sensitively, so "TRUE"
                            // takes the error branch and shows the server message.
                            if (response.body().getStatus().equals("true")) {
                                Log.d("onResponseS: ", response.body().getData().getStockReport().toString());
                                Singleton.getInstance().saveValue(context, "IP", ip);
                                Singleton.getInstance().saveValue(context, "UserName", name);
                                Singleton.getInstance().saveValue(context, "Password", password);
                                Singleton.getInstance().saveValue(context, "stockreport",response.body().getData().getStockReport());

                                // The ip and credentials are saved before verifyIP starts, so
                                // presenters that later read "IP" and "UserName" from Singleton
                                // see this login. The hr flag below is still written before
                                // verifyIP's callback runs, since Retrofit delivers Android
                                // callbacks one at a time on the main thread.
                                verifyIP(ip, name, password);
                                // An empty hr-details list stores the string "0" and any other
                                // list stores "1".
                                if (response.body().getData().getHrDetails().isEmpty()){
                                    Log.d("onResponse1: ", response.body().getData().getHrDetails().toString());
                                    Singleton.getInstance().saveValue(context, "hrdetails", "0");
                                }else {
                                    Log.d("onResponse2: ", response.body().getData().getHrDetails().toString());
                                    Singleton.getInstance().saveValue(context, "hrdetails", "1");
                                }


                            } else {
                                loginListener.getMessage(response.body().getMessage());
                            }

                        }

                        @Override
                        public void onFailure(Call<LoginModel> call, Throwable t) {
                            Singleton.getInstance().dismissDialog();
                            loginListener.getMessage(t.getLocalizedMessage());
                        }
                    });
                }
            }
    }


    /**
     * Asks the server at the dynamic address for the shops matching the entered ip and
     * credentials; no progress dialog is shown for this step.
     */
    public void verifyIP(final String ip, final String userName, String password) {
        Log.i("TAG", "DynamicIp: "+Singleton.getInstance().dynamicIp(context));

        apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getShopsFromIp(ip, userName, password)
                .enqueue(new Callback<GetShopIpModel>() {
                    @Override
                    public void onResponse(Call<GetShopIpModel> call, Response<GetShopIpModel> response) {
                        // A missing body throws inside this block and ends in a long toast of the
                        // exception message, so the listener hears nothing in that case.
                        try {
                            Log.d("reponse", response.code() + " " + response.raw().request().url().newBuilder().query(null).build());
                            Log.d("reponseStatus", String.valueOf(response.body().getStatus()));
                            if(response.body().getStatus()){
                                getShopList(response);
                            }else {
                                loginListener.getMessage(response.body().getErrMsg());
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<GetShopIpModel> call, Throwable t) {
                        loginListener.getMessage(t.getLocalizedMessage());
                    }
                });
    }

    void getShopList(Response<GetShopIpModel> response) {
        listShop = new ArrayList<>();
        // Only the name, group code and shop code of each entry are copied; an empty shop list
        // still reaches setData as an empty list.
        for (int i = 0; i < response.body().getShops().size(); i++) {
            ShopModel shopModel = new ShopModel();
            shopModel.setShopName(response.body().getShops().get(i).getShopName());
            shopModel.setGroupCode(response.body().getShops().get(i).getGroupCode());
            shopModel.setShopCode(response.body().getShops().get(i).getShopCode());
            listShop.add(shopModel);
        }
        loginListener.setData(listShop);
    }

    /**
     * Checks ip, then user name, then password, and reports only the first empty one;
     * TextUtils.isEmpty treats null and an empty string alike.
     */
    public boolean validate(String ip, String username, String password) {
        if (TextUtils.isEmpty(ip)) {
            loginListener.errorIP();
            return false;
        }
        if (TextUtils.isEmpty(username)) {
            loginListener.errorName();
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            loginListener.errorPassword();
            return false;
        }
        return true;
    }

    /**
     * Runs the phone checks before the same three checks as validate: an empty phone reports
     * errorPhoneEmpty and fewer than 10 characters reports errorPhoneLength, so "98765" fails
     * while any 10-character string passes.
     */
    public boolean validateWithPhone(String phone, String ip, String username, String password) {
        if (TextUtils.isEmpty(phone)) {
            loginListener.errorPhoneEmpty();
            return false;
        } else if (phone.length() < 10) {
            loginListener.errorPhoneLength();
            return false;
        }
        if (TextUtils.isEmpty(ip)) {
            loginListener.errorIP();
            return false;
        }
        if (TextUtils.isEmpty(username)) {
            loginListener.errorName();
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            loginListener.errorPassword();
            return false;
        }
        return true;
    }
}
