/*
 * Loads the attendance detail list from the attendance host and reports it to the view. The
 * progress dialog is shown before the call and hidden in both callbacks. When Status is true the
 * Output list goes to the view; when it is false, ErrMsg goes to handleErrorMessage.
 */
package com.lormenia.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lormenia.api.ApiClient;
import com.lormenia.model.attendence.AttendenceResponse;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;
import com.lormenia.view.AttendenceDetailView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendenceDetailPresenterImpl implements AttendenceDetailPresenter, Constants {

    private final Context context;
    private final AttendenceDetailView mView;
    private final ApiClient apiClient;

    public AttendenceDetailPresenterImpl(Context context, AttendenceDetailView mView) {
        this.context = context;
        this.mView = mView;
        this.apiClient = new ApiClient();
    }

    @Override
    public void getAttendenceDetail(String userName, String password, String shopCode, String date, String status, String outputType) {
        mView.showProgressDialog();
        apiClient.createService(Singleton.getInstance().dynamicAttendenceIp(context)).getAttendenceDetail(userName, password, shopCode, date, status, outputType).enqueue(new Callback<AttendenceResponse>() {
            @Override
            public void onResponse(Call<AttendenceResponse> call, Response<AttendenceResponse> response) {
                mView.hideProgressDialog();
                // A null body throws here, and the catch shows a fixed generic toast instead of
                // the server or HTTP message.
                try {
                    if (response.body().isStatus()) {
                        // Reads the Output list from the reply, not TxnData.
                        mView.setAttendenceDetail(response.body().getOutput());
                    } else {
                    mView.handleErrorMessage(response.body().getErrMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "Something went wrong!Please try again.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AttendenceResponse> call, Throwable t) {
                mView.hideProgressDialog();
                // Transport errors reach the view through the same handler as server errors.
                mView.handleErrorMessage(t.getLocalizedMessage());
            }
        });
    }
}
