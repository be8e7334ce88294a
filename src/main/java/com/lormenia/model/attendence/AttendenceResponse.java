/*
 * Gson model of the attendance detail reply. Status flags success and ErrMsg carries the server
 * text otherwise. Output and TxnData each map to their own list of AttendenceDataItem. ChartData
 * is an untyped Object, so Gson keeps whatever JSON arrives there in its generic map or list form.
 */
package com.lormenia.model.attendence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendenceResponse{

	@Override
 	public String toString(){
		return 
			"AttendenceResponse{" + 
			"status = '" + status + '\'' + 
			",chartData = '" + chartData + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",txnData = '" + txnData + '\'' + 
			"}";
		}

	public Object getChartData(){
		return chartData;
	}

	public String getErrMsg(){
		return errMsg;
	}

	/**
	 * The attendance detail presenter reads this list on success. It is filled from the "Output"
	 * key and is kept apart from txnData, although both hold the same item type.
	 */
	public List<AttendenceDataItem> getOutput(){return output;}

	public List<AttendenceDataItem> getTxnData(){
		return txnData;
	}

	public boolean isStatus(){
		return status;
	}

	public void setChartData(Object chartData){
		this.chartData = chartData;
	}

	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	public void setOutput(List<AttendenceDataItem> output) {
		this.output = output;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public void setTxnData(List<AttendenceDataItem> txnData){
		this.txnData = txnData;
	}

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("Output")
	private List<AttendenceDataItem> output;

	@SerializedName("TxnData")
	private List<AttendenceDataItem> txnData;

	@SerializedName("ChartData")
	private Object chartData;

	/**
	 * Stays false when the key is missing, and the presenters treat that as a failed reply.
	 */
	@SerializedName("Status")
	private boolean status;
}
