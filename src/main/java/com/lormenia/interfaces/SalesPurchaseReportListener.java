/*
 * Single callback that delivers one StoreModel to its implementer.
 */
package com.lormenia.interfaces;

import com.lormenia.model.StoreModel;

public interface SalesPurchaseReportListener {
    void getSalesPurchaseData(StoreModel storeModel);
}
