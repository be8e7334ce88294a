package com.lormenia.presenter;

public interface GpSalePresemter {
    /**
     * Requests the group sales report between two dates.
     */
    void getGpSalesReportData(String cODECMP01, String s);
}
