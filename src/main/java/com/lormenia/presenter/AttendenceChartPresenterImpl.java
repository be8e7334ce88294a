/*
 * Fetches attendance pie-chart data and the attendance shop list for a view, each through a
 * Retrofit call to the host that Singleton's dynamicAttendenceIp returns for the context. Each
 * request may show the view's progress dialog, hides it in either callback, and then passes the
 * result to the view when Status is true or toasts the server message when it is false. Calls are
 * enqueued, so results arrive later through Retrofit's callbacks, which on Android run on the main
 * thread.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.GetShopIpModel;
import com.lormenia.model.attendencechart.AttendenceChartResponse;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;
import com.lormenia.view.AttendenceChartView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendenceChartPresenterImpl implements AttendenceChartPresenter, Constants {

    private final Context context;
    private final AttendenceChartView mView;
    private final ApiClient apiClient;

    public AttendenceChartPresenterImpl(Context context, AttendenceChartView mView) {
        this.context = context;
        this.mView = mView;
        this.apiClient = new ApiClient();
    }

    @Override
    public void getAttendenceChartData(boolean loader,String userName,String password,String shopCode,String date,String vv,String outputType) {
        // With loader false no dialog is shown, yet hideProgressDialog is still called in both
        // callbacks. The view's hide must therefore cope with a dialog that is not showing.
        if(loader) {
            mView.showProgressDialog();
        }
        // The base URL is looked up on every call, so a changed attendance address is used on the
        // next request without rebuilding this presenter.
        apiClient.createService(Singleton.getInstance().dynamicAttendenceIp(context)).getAttendenceChartData(userName,password,shopCode,date,vv,outputType).enqueue(new Callback<AttendenceChartResponse>() {
            @Override
            public void onResponse(Call<AttendenceChartResponse> call, Response<AttendenceChartResponse> response) {
                mView.hideProgressDialog();
              // A null body (an HTTP error status) throws here. The catch then toasts the server
              // message when a body exists, else the status text.
              try {
                  if(response.body().isStatus()){
                      // The slices go to the view exactly as parsed, including a null list.
                      mView.setPieChartData(response.body().getChartData());
                  }else{
                      Toast.makeText(context, response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                  }
              }catch (Exception e){
                  e.printStackTrace();
                  if(response.body()!=null) {
                      Toast.makeText(context, response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                      Log.i("TAG", "onResponseAttendence: " + response.body().getErrMsg());
                  } else {
                      Toast.makeText(context, response.message(),Toast.LENGTH_SHORT).show();
                  }
              }
            }

            @Override
            public void onFailure(Call<AttendenceChartResponse> call, Throwable t) {
                mView.hideProgressDialog();
                // Transport and parse failures are only logged, so the user sees no message.
                Log.i("TAG", "onResponseAttendence: "+t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getShopList(String userName, String password) {
        // Unlike the chart request, the shop list always shows the dialog.
        mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicAttendenceIp(context)).getAttendenceShopList(userName,password).enqueue(new Callback<GetShopIpModel>() {
            @Override
            public void onResponse(Call<GetShopIpModel> call, Response<GetShopIpModel> response) {
                mView.hideProgressDialog();
                try {
                    if(response.body().getStatus()){
                        // The raw ArrayList cast throws ClassCastException if the list is some
                        // other List type. The catch below then turns that into a toast.
                        mView.setShopList((ArrayList) response.body().getShops());
                    }else{
                        Toast.makeText(context, response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // As in the chart call, a null body fails inside the try, and the toast falls
                    // back to the HTTP status text.
                    e.printStackTrace();
                    if(response.body()!=null)
                        Toast.makeText(context, response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, response.message(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetShopIpModel> call, Throwable t) {
                // Failures only close the dialog, with no toast and no log.
                mView.hideProgressDialog();
            }
        });
    }

}
