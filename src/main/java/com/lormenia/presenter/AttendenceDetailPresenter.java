/*
 * Contract for requesting a shop's attendance details for one date and status.
 */
package com.lormenia.presenter;

public interface AttendenceDetailPresenter {
    void getAttendenceDetail(String userName, String password, String shopCode, String date, String status, String outputType);
}
