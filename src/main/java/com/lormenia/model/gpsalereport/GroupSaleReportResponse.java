/*
 * Gson model of the group sales reply. Status and ErrMsg work as in the other replies.
 * SaleGrpReport holds one GpSaleReportData per shop, and TotalReport is a separate object with the
 * same fields. The presenter hands this whole object to the view.
 */
package com.lormenia.model.gpsalereport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupSaleReportResponse{

	@Override
 	public String toString(){
		return 
			"GroupSaleReportResponse{" + 
			"status = '" + status + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",saleGrpReport = '" + saleGrpReport + '\'' +
			"}";
		}

	public String getErrMsg(){
		return errMsg;
	}

	public List<GpSaleReportData> getSaleGrpReport(){
		return saleGrpReport;
	}

	public boolean isStatus(){
		return status;
	}

	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	public void setSaleGrpReport(List<GpSaleReportData> saleGrpReport){
		this.saleGrpReport = saleGrpReport;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * Parsed from its own key, apart from the row list, so the view can show it on its own.
	 */
	@SerializedName("TotalReport")
	private TotalReport totalReport;

	public TotalReport getTotalReport() {
		return totalReport;
	}

	public void setTotalReport(TotalReport totalReport) {
		this.totalReport = totalReport;
	}

	@SerializedName("ErrMsg")
	private String errMsg;

	/**
	 * Null when the key is absent. The view receives it as parsed.
	 */
	@SerializedName("SaleGrpReport")
	private List<GpSaleReportData> saleGrpReport;

	@SerializedName("Status")
	private boolean status;
}
