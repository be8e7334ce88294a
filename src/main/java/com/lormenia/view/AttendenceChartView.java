/*
 * Callbacks that let the presenter draw the attendance pie chart and fill the screen's list of
 * shops to choose from.
 */
package com.lormenia.view;

import com.lormenia.model.ShopModel;
import com.lormenia.model.attendencechart.AttendenceChartDataItem;

import java.util.ArrayList;
import java.util.List;

public interface AttendenceChartView extends BaseView {
    void setPieChartData(List<AttendenceChartDataItem> list);

    void setShopList(ArrayList<ShopModel> shopModelArrayList);
}
