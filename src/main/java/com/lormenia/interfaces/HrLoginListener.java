/*
 * Callbacks reporting six separate input errors, a shop list, a message text and a raw Retrofit
 * response wrapping an HrLoginResponse.
 */
package com.lormenia.interfaces;

import com.lormenia.model.ShopModel;
import com.lormenia.model.hr.HrLoginResponse;

import java.util.ArrayList;

import retrofit2.Response;

public interface HrLoginListener {

    void errorIP();

    void errorName();

    void errorMobile();

    void errorPassword();

    void errorPhoneLength();

    void errorPhoneEmpty();

    void setData(ArrayList<ShopModel> shopDetailses);

    void onSuccessfullHrLogin(Response<HrLoginResponse> response);

    void getMessage(String msg);

}
