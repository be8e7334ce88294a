package com.lormenia.presenter;

public interface StockReportPresenter {

    void getBrandList(String brandname,boolean isProgressShow);
    void getGroupList(String ip, String userName,boolean isProgressShow);
    void getSubGroupList(String ip, String userName, String groupCode,boolean isProgressShow);
    void getShopsFromIp(String ip, String userName, String password);
    void getStockReport(String ip, String userName, String password, String fromdate, String todate, String location, String group, String brand, String subgroup);
}
