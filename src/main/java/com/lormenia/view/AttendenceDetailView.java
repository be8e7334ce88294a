/*
 * Callbacks that hand a screen the attendance rows, or a message to show instead.
 */
package com.lormenia.view;

import com.lormenia.model.attendence.AttendenceDataItem;

import java.util.List;

public interface AttendenceDetailView extends BaseView {
    void setAttendenceDetail(List<AttendenceDataItem> attendenceDataItemList);

    void handleErrorMessage(String message);
}
