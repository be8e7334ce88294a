/*
 * Gson model of the attendance chart reply, laid out the other way round from the detail reply.
 * ChartData is the typed list of slices and TxnData is an untyped Object. Status decides whether
 * the presenter hands the slices to the view or shows ErrMsg.
 */
package com.lormenia.model.attendencechart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendenceChartResponse{

	@Override
 	public String toString(){
		return 
			"AttendenceChartResponse{" + 
			"status = '" + status + '\'' + 
			",chartData = '" + chartData + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",txnData = '" + txnData + '\'' + 
			"}";
		}

	public List<AttendenceChartDataItem> getChartData(){
		return chartData;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public Object getTxnData(){
		return txnData;
	}

	public boolean isStatus(){
		return status;
	}

	public void setChartData(List<AttendenceChartDataItem> chartData){
		this.chartData = chartData;
	}

	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	public void setTxnData(Object txnData){
		this.txnData = txnData;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * Null if the key is absent. The presenter passes it to the view unchanged.
	 */
	@SerializedName("ChartData")
	private List<AttendenceChartDataItem> chartData;

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("TxnData")
	private Object txnData;

	@SerializedName("Status")
	private boolean status;
}
