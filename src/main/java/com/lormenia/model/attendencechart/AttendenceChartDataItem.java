/*
 * Gson model of one pie-chart slice, pairing the integer OValue with its text label OText.
 */
package com.lormenia.model.attendencechart;

import com.google.gson.annotations.SerializedName;

public class AttendenceChartDataItem{

	@Override
 	public String toString(){
		return 
			"AttendenceChartDataItem{" + 
			"oValue = '" + oValue + '\'' + 
			",oText = '" + oText + '\'' + 
			"}";
		}

	public String getOText(){
		return oText;
	}

	public int getOValue(){
		return oValue;
	}

	public void setOText(String oText){
		this.oText = oText;
	}

	public void setOValue(int oValue){
		this.oValue = oValue;
	}

	/**
	 * A JSON value here with a fraction, or outside int range, makes Gson fail the whole parse.
	 */
	@SerializedName("OValue")
	private int oValue;

	@SerializedName("OText")
	private String oText;
}
