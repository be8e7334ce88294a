/*
 * Gson model of one shop's row in the group sales report: the shop name plus cash, card, other,
 * net value and net quantity figures. Every amount is a double, so fractional JSON numbers survive
 * parsing.
 */
package com.lormenia.model.gpsalereport;

import com.google.gson.annotations.SerializedName;

public class GpSaleReportData{

	@Override
 	public String toString(){
		return 
			"GpSaleReportData{" + 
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
	 * These setters take int, which is widened to double on assignment, so a value set through
	 * them has no fraction. Gson fills the fields directly by reflection and is not bound by the
	 * int parameter.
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

	/**
	 * Each key matches the same-named key in TotalReport, so a rename here must be repeated there.
	 */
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
