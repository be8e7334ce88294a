package com.lormenia.model.hr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the HR login reply. Like LoginData, its keys are snake_case.
 */
public class HrData{

	@Override
 	public String toString(){
		return 
			"HrData{" + 
			"monthly_target = '" + monthlyTarget + '\'' + 
			",hr_details = '" + hrDetails + '\'' + 
			",sales = '" + sales + '\'' + 
			"}";
		}

	public List<HrDetailsItem> getHrDetails(){
		return hrDetails;
	}

	public String getMonthlyTarget(){
		return monthlyTarget;
	}

	public String getSales(){
		return sales;
	}

	public void setHrDetails(List<HrDetailsItem> hrDetails){
		this.hrDetails = hrDetails;
	}

	public void setMonthlyTarget(String monthlyTarget){
		this.monthlyTarget = monthlyTarget;
	}

	public void setSales(String sales){
		this.sales = sales;
	}

	/**
	 * Target and sales arrive as strings and must be parsed before any arithmetic.
	 */
	@SerializedName("monthly_target")
	private String monthlyTarget;

	/**
	 * When this list is empty, the HR login presenter stores "hrdetails" as "0" instead of "1".
	 */
	@SerializedName("hr_details")
	private List<HrDetailsItem> hrDetails;

	@SerializedName("sales")
	private String sales;
}
