/*
 * Fetches one customer's ledger statement from the host that Singleton's dynamicIp returns, not
 * from the attendance host. On Status true it passes the ledger details to the view; otherwise it
 * toasts the server message. The progress dialog wraps the call and is hidden in both callbacks.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.CustomerLedger;
import com.lormenia.utils.Singleton;
import com.lormenia.view.CustomerLedgerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerLedgerPresenterImpl implements CustomerLedgerPresenter{

    CustomerLedgerView mView;
    Context ctx;
    /**
     * Created once per presenter, while each request still builds its service from the current
     * dynamic host.
     */
    private final ApiClient apiClient = new ApiClient();

    public CustomerLedgerPresenterImpl(Context ctx,CustomerLedgerView mView){
        this.mView =mView;
        this.ctx=ctx;
    }

    @Override
    public void getLedgerStmt(String customerId,
                             String startDate,
                             String endDate
            , String groupCode) {
        // Logs the customer, start date and group code; endDate is left out of the log.
        Log.d("ContentValues", "getLedgerStmt: "+customerId+"="+startDate+"="+groupCode);
        mView.showProgressDialog();
       apiClient.createService(Singleton.getInstance().dynamicIp(ctx)).getCustomerLedger(customerId,startDate,endDate,groupCode).enqueue(new Callback<CustomerLedger>() {
           @Override
           public void onResponse(Call<CustomerLedger> call, Response<CustomerLedger> response) {
               // Logs the full request URL, including its query string.
               Log.d("reponse ledger", String.valueOf(response.raw().request().url()));
               mView.hideProgressDialog();
               try {
                   if(response.body().getStatus()){
                       mView.onSuccessLoadResults(response.body().getLedDetails());
                   }else{
                       // The result of getErrMsg is cast to String. Any other runtime type throws
                       // ClassCastException, which ends in the catch's fixed toast.
                       Toast.makeText(ctx, (String) response.body().getErrMsg(),Toast.LENGTH_SHORT).show();
                   }
               }catch (Exception e){
                   e.printStackTrace();
                   // Every exception, a null body included, shows this same fixed text whatever
                   // the real cause.
                   Toast.makeText(ctx,"GetAccountsForLedger Web Service method name is not valid.",Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onFailure(Call<CustomerLedger> call, Throwable t) {
               mView.hideProgressDialog();
               // Failures are logged only; no toast reaches the user.
               Log.i("DataMap.TAG", "onFailure: Ledger"+t.getMessage());
           }
       });
    }
}
