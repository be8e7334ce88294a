package com.lormenia.presenter;

public interface AttendenceChartPresenter {
    /**
     * Loads pie chart data. b controls whether a progress dialog is shown.
     */
    void getAttendenceChaertData(boolean b, String fromDate, String toDate, String shopId, String userId, String branchId, String code);
    void getShopList(String companyId, String userId);
}
