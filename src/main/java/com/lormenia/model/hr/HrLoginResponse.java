package com.lormenia.model.hr;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of hr_register.php: status is the string "true" on success, message says why otherwise.
 */
public class HrLoginResponse{

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public HrData getData(){
		return data;
	}

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private HrData data;
}
