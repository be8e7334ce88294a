/*
 * Loads a shop's sales summary for a date and hands it to SalesPurchaseReportListener. The "IP"
 * and "UserName" values saved by the login flow are sent with the given shop code, group code and
 * date to the server at the dynamic address. On a body with a true status, the cash sale, net sale
 * quantity, net sale value and cCSale values are copied into a StoreModel for the listener.
 */
package com.lormenia.presenter;

import android.content.Context;

import com.lormenia.api.ApiClient;
import com.lormenia.interfaces.SalesPurchaseReportListener;
import com.lormenia.model.StoreModel;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesPurchaseReportPresenterImpl implements Constants {
    Context context;
    SalesPurchaseReportListener salesPurchaseReportListener;
    ApiClient apiClient;
    StoreModel storeModel;

    public SalesPurchaseReportPresenterImpl(Context context, SalesPurchaseReportListener salesPurchaseReportListener) {
        this.context = context;
        apiClient = new ApiClient();
        this.salesPurchaseReportListener = salesPurchaseReportListener;
    }

    public void getSalesPurchase(String shopCode, String groupCode, String date) {
        Singleton.getInstance().showProgressDialog(context);
        // The field is replaced on each call, and the callback writes into whichever model the
        // field holds when it runs.
        storeModel=new StoreModel();

        // getValue reads the values that the login flow stored under "IP" and "UserName"; the
        // request depends on a completed login.
        apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getSales(Singleton.getInstance().getValue(context, "IP"),
                        shopCode, groupCode,date,Singleton.getInstance().getValue(context, "UserName"))
                .enqueue(new Callback<StoreModel>() {
                    @Override
                    public void onResponse(Call<StoreModel> call, Response<StoreModel> response) {
                        Singleton.getInstance().dismissDialog();
                        // A null body or a false status ends quietly after the dialog closes; the
                        // listener is called only on success.
                        if (response.body() != null && response.body().getStatus()){
                            storeModel.setCashSale(response.body().getCashSale());
                            storeModel.setCashSale(response.body().getCashSale());
                            storeModel.setNetSaleQty(response.body().getNetSaleQty());
                            storeModel.setNetSaleValue(response.body().getNetSaleValue());
                            storeModel.setcCSale(response.body().getcCSale());
                            salesPurchaseReportListener.getSalesPurchaseData(storeModel);

                        }
                    }

                    @Override
                    public void onFailure(Call<StoreModel> call, Throwable t) {
                        // A network failure only closes the dialog; neither the listener nor the
                        // user is told.
                        Singleton.getInstance().dismissDialog();
                    }
                });
    }
}
