/*
 * One employee's attendance row as Gson maps it. The name and the in and out times are kept
 * exactly as the reply sends them; AttendenceAdapter displays them.
 */
package com.lormenia.model.attendence;

import com.google.gson.annotations.SerializedName;

/**
 * One staff row of AttendanceDetails' "Output".
 */
public class AttendenceDataItem{

	public String getEmpName(){
		return empName;
	}

	public String getInTime(){
		return inTime;
	}

	public String getOutTime(){
		return outTime;
	}

	@SerializedName("EmpName")
	private String empName;

	@SerializedName("InTime")
	private String inTime;

	@SerializedName("OutTime")
	private String outTime;
}
