/*
 * Sends the mobile number and device id to a fixed backend address and passes the returned data
 * string to SplashView.setViewStockReportOrNot. Every outcome hides the view's progress dialog,
 * which this class never shows, so the caller shows it before calling. Errors become short toasts:
 * the HTTP status text when there is no body, the server message when the status is not "true",
 * and the exception text on network failure.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.ViewStockResponse;
import com.lormenia.view.SplashView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenterImpl implements SplashPresenter {
    Context context;
    ApiClient apiClient;
    SplashView mView;

    public SplashPresenterImpl(Context context, SplashView view) {
        this.context=context;
        apiClient = new ApiClient();
        mView=view;
    }

    @Override
    public void checkViewStockOrNot(String mobile, String deviceId) {
        // The base address is fixed here rather than read from Singleton.dynamicIp, so no stored
        // address is needed.
        apiClient.createService("https://admin.app-backend.example/web/") .checkViewStockOrNot(mobile, deviceId)
                .enqueue(new Callback<ViewStockResponse>() {
                    @Override
                    public void onResponse(Call<ViewStockResponse> call, Response<ViewStockResponse> response) {
                        mView.hideProgressDialog();
                        if (response.body() == null) {
                            // An HTTP error status leaves no body: its status text is shown instead.
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // getData is logged before the status check, so it is read even when the
                        // status is false.
                        Log.d("APIVAL", response.body().getData());
                        // Status is matched ignoring case, so "TRUE" also succeeds, unlike the
                        // case-sensitive check in the login flow.
                        if (response.body().getStatus().equalsIgnoreCase("true")){
                            mView.setViewStockReportOrNot( response.body().getData( ) );
                        }else {
                            Toast.makeText( context , response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ViewStockResponse> call, Throwable t) {
                        mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
                );
    }



}
