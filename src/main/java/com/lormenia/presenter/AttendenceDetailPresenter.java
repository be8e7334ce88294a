package com.lormenia.presenter;

public interface AttendenceDetailPresenter {
    /**
     * Fetches attendance detail rows for a date range.
     */
    void getAttandenceDetail(String branchId, String fromDate, String toDate, String issalary, String name, String shiftId);
}
