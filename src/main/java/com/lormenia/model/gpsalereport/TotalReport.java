/*
 * Gson model of the TotalReport object inside the group sales reply. Its fields and JSON keys
 * match GpSaleReportData one for one, but it is a separate class, so any change to one must be
 * copied to the other to keep both parsing alike.
 */
package com.lormenia.model.gpsalereport;

import com.google.gson.annotations.SerializedName;

public class TotalReport{

	@Override
 	public String toString(){
		return 
			"TotalReport{" + 
			"otherSale = '" + otherSale + '\'' + 
			",shopName = '" + shopName + '\'' +
			",cashSale = '" + cashSale + '\'' +
			",netSaleValue = '" + netSaleValue + '\'' +
			",netSaleQty = '" + netSaleQty + '\'' +
			",cCSale = '" + cCSale + '\'' +
			"}";
		}

	public double getCCSale(){
		return cCSale;
	}

	public double getCashSale(){
		return cashSale;
	}

	public double getNetSaleQty(){
		return netSaleQty;
	}

	public double getNetSaleValue(){
		return netSaleValue;
	}

	public double getOtherSale(){
		return otherSale;
	}

	public String getShopName(){
		return shopName;
	}

	/**
	 * These setters take int and widen it to double, so values set this way carry no fraction.
	 * Gson's reflective parse still keeps fractions.
	 */
	public void setCCSale(int cCSale){
		this.cCSale = cCSale;
	}

	public void setCashSale(int cashSale){
		this.cashSale = cashSale;
	}

	public void setNetSaleQty(int netSaleQty){
		this.netSaleQty = netSaleQty;
	}

	public void setNetSaleValue(int netSaleValue){
		this.netSaleValue = netSaleValue;
	}

	public void setOtherSale(int otherSale){
		this.otherSale = otherSale;
	}

	public void setShopName(String shopName){
		this.shopName = shopName;
	}

	@SerializedName("OtherSale")
	private double otherSale;

	@SerializedName("ShopName")
	private String shopName;

	@SerializedName("CashSale")
	private double cashSale;

	@SerializedName("NetSaleValue")
	private double netSaleValue;

	@SerializedName("NetSaleQty")
	private double netSaleQty;

	@SerializedName("CCSale")
	private double cCSale;
}
