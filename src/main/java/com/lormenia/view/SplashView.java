/*
 * Lets the presenter stop the launch spinner and pass on the stock-view flag.
 */
package com.lormenia.view;

public interface SplashView {
    void hideProgressDialog();

    void setViewStockReportOrNot(String viewStock);
}
