/*
 * Contract for the stock-report screen's lookups: brand, group and sub-group lists narrowed by the
 * codes chosen so far, the shops for a login, and the report itself for a date range, shop and
 * report type. The boolean on the list lookups controls whether a progress dialog is shown.
 */
package com.lormenia.presenter;

public interface StockReportPresenter {

    void getBrandList(String groupCode,boolean isProgressShow);
    void getGroupList(String groupCode, String brandCode,boolean isProgressShow);
    void getSubGroupList(String groupCode, String brandCode, String itemGroupCode,boolean isProgressShow);
    void getShopsFromIp(String ip, String userName, String password);
    void getStockReport(String groupCode, String brandCode, String itemGroupCode, String itemSubGroupCode, String userName, String fromDate, String toDate, String shopCode, String reportType);
}
