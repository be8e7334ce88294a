package com.lormenia.presenter;

public interface AttendenceChartPresenter {
    /**
     * Loads pie chart data. loader controls whether a progress dialog is shown.
     */
    void getAttendenceChartData(boolean loader, String userName, String password, String shopCode, String date, String vv, String outputType);
    void getShopList(String userName, String password);
}
