/*
 * Serves the stock-report screen by issuing one Retrofit request per lookup against the server at
 * Singleton.dynamicIp and returning results through StockReportview setters. The lists narrow step
 * by step: brands take a group code, groups add a brand code, and sub-groups add an item group
 * code, so each lookup needs the codes chosen at the steps before it. Each callback checks the
 * body's status, passes the payload to the view on success and toasts the server's error text
 * otherwise. Exceptions while reading the body, including a missing body, become toasts of the
 * exception message.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.BrandListResponse;
import com.lormenia.model.GetShopIpModel;
import com.lormenia.model.GroupListResponse;
import com.lormenia.model.StockReportResponse;
import com.lormenia.model.SubGroupListResponse;
import com.lormenia.utils.Singleton;
import com.lormenia.view.StockReportview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockReportPresenterImpl implements StockReportPresenter {
    Context context;
    StockReportview mView;
    ApiClient apiClient;

    public StockReportPresenterImpl(Context context, StockReportview mView) {
        this.context = context;
     // One client serves every request of this presenter; each request still builds its service
     // from the current dynamic address.
     apiClient = new ApiClient();
        this.mView=mView;

    }

    @Override
    public void getBrandList(String groupCode, boolean isProgressShow) {
        // The callback reads the same flag, so on a response the dialog is hidden only when this
        // call showed it.
        if(isProgressShow)
        {
            mView.showProgressDialog();
        }

                // The base address is looked up per request, so a change to the stored dynamic
                // address applies to the next lookup.
                apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getBrandList(groupCode)
                        .enqueue(new Callback<BrandListResponse>() {
                    @Override
                    public void onResponse(Call<BrandListResponse> call, Response<BrandListResponse> response) {
                        if(isProgressShow)
                        {
                            mView.hideProgressDialog();
                        }

                        try {
                            // A null body throws here and reaches the catch below, which toasts
                            // the exception's localized message instead of the server text.
                            if(response!=null&&response.body().isStatus())
                            {
                                mView.setBrandList(response.body().getBrandList());
                            }else {
                                Toast.makeText(context, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BrandListResponse> call, Throwable t) {
                        // A network failure hides the dialog and toasts the exception's localized
                        // text.
                        mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getGroupList(String groupCode, String brandCode, boolean isProgressShow) {
        // Groups are narrowed to the chosen brand within the group code, so a brand must be picked
        // first.
        if(isProgressShow)
            mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getGroupList(groupCode,brandCode)
                .enqueue(new Callback<GroupListResponse>() {
                    @Override
                    public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
                        if(isProgressShow)
                            mView.hideProgressDialog();
                        try {
                            // Same handling as the brand list: status true fills the view, false
                            // shows the server's error text.
                            if(response!=null&&response.body().isStatus())
                            {
                                mView.setGroupList(response.body().getGroupList());
                            }else {
                                Toast.makeText(context, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<GroupListResponse> call, Throwable t) {
                        mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getSubGroupList(String groupCode, String brandCode, String itemGroupCode,boolean isProgressShow) {
        // Sub-groups need all three codes chosen at the earlier steps.
        if(isProgressShow){
            mView.showProgressDialog();
        }
apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getSubGroupList(groupCode,brandCode,itemGroupCode)
                .enqueue(new Callback<SubGroupListResponse>() {
                    @Override
                    public void onResponse(Call<SubGroupListResponse> call, Response<SubGroupListResponse> response) {

                        mView.hideProgressDialog();

                        try {
                            if(response!=null&&response.body().isStatus())
                            {
                                // Only the sub-group list from the body is passed on; the rest of
                                // the response is dropped.
                                mView.setSubGroupList(response.body().getSubGroupList());
                            }else {
                                Toast.makeText(context, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<SubGroupListResponse> call, Throwable t) {
                    mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getShopsFromIp(String ip, String userName, String password) {
        // The dialog is shown unconditionally here, since this lookup has no flag to skip it.
        mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getShopsFromIp(ip,userName,password)
                .enqueue(new Callback<GetShopIpModel>() {
                    @Override
                    public void onResponse(Call<GetShopIpModel> call, Response<GetShopIpModel> response) {
                       mView.hideProgressDialog();
                       try {
                           if(response!=null&&response.body().getStatus())
                           {
                               // The shop entries go to the view as the server sent them, without
                               // copying into ShopModel as the login flow does.
                               mView.setShopList(response.body().getShops());
                           }else {
                               Toast.makeText(context, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                           }
                       }catch (Exception e)
                       {
                           e.printStackTrace();
                           Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                       }
                    }

                    @Override
                    public void onFailure(Call<GetShopIpModel> call, Throwable t) {
                        mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void getStockReport(String groupCode, String brandCode, String itemGroupCode, String itemSubGroupCode, String userName, String fromDate, String toDate, String shopCode, String reportType) {
        // All nine filters are passed through unchanged in the order the endpoint takes them, so
        // dates and report type arrive exactly as the caller formatted them.
        mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicIp(context))
                .getStockReport(groupCode,brandCode,itemGroupCode,itemSubGroupCode,userName,fromDate,toDate,shopCode,reportType)
                .enqueue(new Callback<StockReportResponse>() {
                    @Override
                    public void onResponse(Call<StockReportResponse> call, Response<StockReportResponse> response) {
mView.hideProgressDialog();
                        try {
                            if(response!=null&&response.body().isStatus())
                            {
                                // The whole response body goes to the view rather than a single
                                // list, so the view reads whatever fields it needs.
                                mView.onSuccessfullyGetStockReport(response.body());

                            }else {
                                // A false status still gives feedback: null or empty error text
                                // shows "No data found!" instead of an empty toast.
                                if (response.body().getErrMsg()!=null&&!response.body().getErrMsg().isEmpty()){
                                    Toast.makeText(context, response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(context, "No data found!", Toast.LENGTH_SHORT).show();

                                }

                            }
                        }catch (Exception e)
                        {
                            // Exceptions while reading the body, such as a missing body, show
                            // their localized message.
                            e.printStackTrace();
                            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<StockReportResponse> call, Throwable t) {
                        // A network failure hides the dialog and toasts the exception's localized
                        // text; the view receives no report.
                        mView.hideProgressDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
