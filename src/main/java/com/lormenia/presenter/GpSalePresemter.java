package com.lormenia.presenter;

public interface GpSalePresemter {
    /**
     * Requests the group sales report of one day for the user.
     */
    void getGpSalesReportData(String date, String userName);
}
