/*
 * Single callback through which one attendance chart data item is delivered.
 */
package com.lormenia.interfaces;

import com.lormenia.model.attendencechart.AttendenceChartDataItem;

public interface AttendenceReportListener {
    void getAttendenceReportData(AttendenceChartDataItem mAttendenceChartDataItem);
}
