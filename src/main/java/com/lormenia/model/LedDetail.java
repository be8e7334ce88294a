/*
 * One customer ledger line as parsed by Gson: bill number and date, narration, company, credit and
 * debit amounts and a balance, plus amount, a credit/debit marker and an account code. The only
 * constructor fills seven of the ten fields. Instances built in code therefore leave amount, crDr
 * and actCode null until their setters run. getBalanceSeparate formats the balance as text, while
 * getBalance returns the raw boxed value.
 */
package com.lormenia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

@SuppressWarnings("ALL")
public class LedDetail {

    @Expose
    @SerializedName("BillNum")
    private String billNum;
    @Expose
    @SerializedName("Amount")
    private Float amount;
    @Expose
    @SerializedName("CrDr")
    private String crDr;
    @Expose
    @SerializedName("BillDate")
    private String billDate;
    @Expose
    @SerializedName("Narration")
    private String narration;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;


    /**
     * These boxed Floats stay null when the JSON omits them.
     */
    @Expose
    @SerializedName("CrAmount")
    private Float crAmount;
    @Expose
    @SerializedName("DrAmount")
    private Float drAmount;
    @Expose
    @SerializedName("Balance")
    private Float balance;
    /**
     * The account code is declared Float, so a code of 42 reads back as 42.0.
     */
    @Expose
    @SerializedName("ActCode")
    private Float actCode;

    /**
     * Parameter order differs from field declaration order: bill number, date, narration, company,
     * credit, debit, balance.
     */
    public LedDetail(String billNum, String billDate, String narration, String companyName, Float crAmount, Float drAmount, Float balance) {
        this.billNum = billNum;
        this.billDate = billDate;
        this.narration = narration;
        this.companyName = companyName;
        this.crAmount = crAmount;
        this.drAmount = drAmount;
        this.balance = balance;
    }

    /**
     * Gives plain digits with no grouping and at most eight decimals, trailing zeros removed. For
     * example, -2500.75f gives "-2500.75" and 300f gives "300". The balance must be non-null,
     * because DecimalFormat rejects null.
     */
    public String getBalanceSeparate() {
        DecimalFormat df=new DecimalFormat("#");
        df.setMaximumFractionDigits(8);
        return df.format(balance);
    }

    public Float getActCode() {
        return actCode;
    }

    public Float getAmount() {
        return amount;
    }

    public Float getBalance() {
        return balance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNum() {
        return billNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Float getCrAmount() {
        return crAmount;
    }

    public String getCrDr() {
        return crDr;
    }

    public Float getDrAmount() {
        return drAmount;
    }

    public String getNarration() {
        return narration;
    }

    public void setActCode(Float actCode) {
        this.actCode = actCode;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCrAmount(Float crAmount) {
        this.crAmount = crAmount;
    }

    public void setCrDr(String crDr) {
        this.crDr = crDr;
    }

    public void setDrAmount(Float drAmount) {
        this.drAmount = drAmount;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

}
