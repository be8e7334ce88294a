package com.lormenia.model.hr;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the HR login reply's hr_details. Only whether the list is empty is read.
 */
public class HrDetailsItem{

	@Override
 	public String toString(){
		return 
			"HrDetailsItem{" + 
			"username = '" + username + '\'' + 
			"}";
		}

	@SerializedName("username")
	private String username;
}
