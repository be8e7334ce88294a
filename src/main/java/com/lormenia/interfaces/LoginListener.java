/*
 * Same six input-error callbacks, shop list and message text as the HR variant, without a
 * login-response method.
 */
package com.lormenia.interfaces;

import com.lormenia.model.ShopModel;

import java.util.ArrayList;

public interface LoginListener {

    void errorIP();

    void errorName();

    void errorMobile();

    void errorPassword();

    void errorPhoneLength();

    void errorPhoneEmpty();

    void setData(ArrayList<ShopModel> shopDetailses);

    void getMessage(String msg);

}
