/*
 * Fetches an account's ledger from the server whose base address Singleton.dynamicIp resolves from
 * the context. The view's progress dialog is shown while the request runs. The Retrofit callback
 * hides the dialog first, then passes the account details to the view when the body reports
 * success, or toasts the server's error text otherwise. The view is never told about a failed
 * request.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.Ledger;
import com.lormenia.utils.Singleton;
import com.lormenia.view.LedgerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LedgerPresenterImpl implements LedgerPresenter {
    LedgerView mView;
    ApiClient apiClient = new ApiClient();
    Context ctx;

    public LedgerPresenterImpl(Context ctx, LedgerView mView) {
        this.mView = mView;
        this.ctx = ctx;

    }

    @Override
    public void getAccountLedger(String userName, String groupCode, String accountName) {
        mView.showProgressDialog();
        // The base address is read again on every call, so a changed dynamic address applies to
        // the next request without rebuilding the presenter.
        apiClient.createService(Singleton.getInstance().dynamicIp(ctx))
                .getAccountLedger(userName, groupCode, accountName)
                .enqueue(new Callback<Ledger>() {
                    @Override
                    public void onResponse(Call<Ledger> call, Response<Ledger> response) {
                        Log.d("reponse ledger", String.valueOf(response.raw().request().url()));
                        mView.hideProgressDialog();
                        // An exception while reading the body, such as a missing body on an HTTP
                        // error, is caught and shown as one fixed toast instead of the server's
                        // message.
                        try {
                            if (response != null && response.body().getStatus()) {
                                mView.onSuccessLoadResults(response.body().getAccountsDetails());
                            } else {
                                Toast.makeText(ctx, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ctx, "GetAccountsForLedger Web Service method name is not valid.", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<Ledger> call, Throwable t) {
                        // A network failure only hides the dialog and logs the message; no toast
                        // is shown and no view method is called.
                        mView.hideProgressDialog();
                        Log.i("TAG", "onFailure: Ledger"+t.getMessage());

                    }
                });
    }

}
