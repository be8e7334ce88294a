/*
 * Callback that hands a screen the whole group sales report reply.
 */
package com.lormenia.view;

import com.lormenia.model.gpsalereport.GroupSaleReportResponse;

public interface GroupSalesView extends BaseView {
    void setGroupSalesData(GroupSaleReportResponse response);
}
