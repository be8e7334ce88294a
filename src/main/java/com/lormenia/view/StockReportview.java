/*
 * Callbacks that fill a stock report screen's brand, group, sub-group and shop choices and then
 * deliver the report itself. Progress and error display come from BaseView.
 */
package com.lormenia.view;

import com.lormenia.model.BrandListItem;
import com.lormenia.model.GroupListItem;
import com.lormenia.model.ShopModel;
import com.lormenia.model.StockReportResponse;
import com.lormenia.model.SubGroupListItem;

import java.util.List;

public interface StockReportview extends BaseView {
    void setBrandList(List<BrandListItem> brandList);

    void setGroupList(List<GroupListItem> groupList);

    void setSubGroupList(List<SubGroupListItem> subGroupList);

    void setShopList(List<ShopModel> shopList);

    void onSuccessfullyGetStockReport(StockReportResponse stockReportResponse);
}
