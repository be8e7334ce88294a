/*
 * Login response fragment parsed by Gson: a list of HR detail entries and three string values
 * keyed view_stock, sales and monthly_target.
 */
package com.lormenia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginData {

    /**
     * Null when the response has no hr_details key.
     */
    @Expose
    @SerializedName("hr_details")
    private List<HRdetails> hrDetails;
    /**
     * The JSON key view_stock lands in stockReport, so getStockReport and setStockReport read and
     * write that key's value.
     */
    @Expose
    @SerializedName("view_stock")
    private String stockReport;
    @Expose
    @SerializedName("sales")
    private String sales;
    @Expose
    @SerializedName("monthly_target")
    private String monthlyTarget;

    public List<HRdetails> getHrDetails() {
        return hrDetails;
    }

    public String getMonthlyTarget() {
        return monthlyTarget;
    }

    public String getSales() {
        return sales;
    }

    public String getStockReport() {
        return stockReport;
    }

    public void setHrDetails(List<HRdetails> hrDetails) {
        this.hrDetails = hrDetails;
    }

    public void setMonthlyTarget(String monthlyTarget) {
        this.monthlyTarget = monthlyTarget;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setStockReport(String stockReport) {
        this.stockReport = stockReport;
    }
}
