/*
 * Contract for the splash screen's check by mobile number and device id.
 */
package com.lormenia.presenter;

public interface SplashPresenter {
    void checkViewStockOrNot(String mobile, String deviceId);
}
