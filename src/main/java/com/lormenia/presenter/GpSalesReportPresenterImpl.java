/*
 * Requests one day's group sales report for a user from the dynamicIp host. When Status is true it
 * hands the whole reply, rows and total together, to the view; otherwise it toasts ErrMsg. The
 * dialog is shown before the call and hidden in both callbacks.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.gpsalereport.GroupSaleReportResponse;
import com.lormenia.utils.Singleton;
import com.lormenia.view.GroupSalesView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GpSalesReportPresenterImpl implements GpSalePresemter{

    private final Context context;
    private final GroupSalesView mView;
    private final ApiClient apiClient;

    public GpSalesReportPresenterImpl(Context _ctx,GroupSalesView mView){
        this.context =_ctx;
        this.mView = mView;
        this.apiClient = new ApiClient();
    }

    @Override
    public void getGpSalesReportData(String date, String userName) {
        mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicIp(context)).getGroupSalesReport(date,userName).enqueue(new Callback<GroupSaleReportResponse>() {
           @Override
           public void onResponse(Call<GroupSaleReportResponse> call, Response<GroupSaleReportResponse> response) {
               mView.hideProgressDialog();
               try {
                   if(response.body().isStatus()){
                    // The full response object goes to the view, which reads both SaleGrpReport
                    // and TotalReport from it.
                    mView.setGroupSalesData(response.body());
                   }else{
                       Toast.makeText(context, response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                   }
               }catch (Exception e){
                   // Catches a null body and also any exception thrown inside the view's
                   // setGroupSalesData. Both are logged and shown as the generic toast.
                   e.printStackTrace();
                   Log.i("TAG", "GpWiseSalesReportError: "+e.getLocalizedMessage());
                   Toast.makeText(context, "Something went wrong!Please try again.",Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onFailure(Call<GroupSaleReportResponse> call, Throwable t) {
               // Failures close the dialog without any message.
               mView.hideProgressDialog();
           }
       });
    }
}
