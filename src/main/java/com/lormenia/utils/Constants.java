/*
 * Holds shared string constants: a preference file name and keys, three base URL strings, report
 * keys, a device type and a folder-name key. As interface fields, all are implicitly public,
 * static and final.
 */
package com.lormenia.utils;

public interface Constants {

    String PREF_NAME = "MYPREFERENCES";
    String LOGIN = "Login";
    String HRLOGIN = "HRLogin";
    String HRDETAILS = "hrdetails";
    String MOBILE = "MOBILE";
    String USERNAME = "UserName";
    String PASSWORD = "Password";
    String DigitsID = "DigitsID";
    String DYNAMIC_IP = "IP";
    String DYNAMIC_HR_IP = "HR_IP";
    String SHOP_DROP_DOWN = "ShopDropDown";

    String BASE_URL = "https://appadmin.example/web/";
    String BASE_URL_LOGIN = "http://203.0.113.10:801/Services/AppServiceUsers.asmx/";
    String ATTENDENCE_BASE_URL = "http://172.16.16.129:1775/Attendance/";


    String STOCKREPORT ="stockreport";
    String STOCKREPORTDATA ="stockreportdata";

    public static final String DEVICE_TYPE = "android";

    String FOLDERNAME = "FolderName";
}
