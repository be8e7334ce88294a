/*
 * Declares the GET endpoints the app calls: shop lookup, device registration, sale, purchase and
 * target reports, attendance, ledgers, catalogue lists and stock. Each method maps its arguments
 * to named query parameters on a path relative to the base URL given to ApiClient.createService.
 * It returns an unexecuted Call, which the caller runs with execute or enqueue, and Gson maps the
 * reply body into the declared model.
 */
package com.lormenia.api;

import com.lormenia.model.BrandBean;
import com.lormenia.model.BrandListResponse;
import com.lormenia.model.CustomerLedger;
import com.lormenia.model.GetShopIpModel;
import com.lormenia.model.GroupListResponse;
import com.lormenia.model.Ledger;
import com.lormenia.model.LoginModel;
import com.lormenia.model.Purchase;
import com.lormenia.model.SalesManBean;
import com.lormenia.model.StockReportResponse;
import com.lormenia.model.StoreModel;
import com.lormenia.model.SubGroupListResponse;
import com.lormenia.model.SubGrpBEan;
import com.lormenia.model.TargetBean;
import com.lormenia.model.ViewStockResponse;
import com.lormenia.model.attendence.AttendenceResponse;
import com.lormenia.model.attendencechart.AttendenceChartResponse;
import com.lormenia.model.gpsalereport.GroupSaleReportResponse;
import com.lormenia.model.hr.HrLoginResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations. A null argument drops that
 * query parameter from the URL rather than sending it empty.
 */
public interface ApiEndpointInterface {

    /**
     * Paths have no leading slash, so they are appended to the base URL's own path; a base ending
     * in /api/ gives /api/GetShopsFromIP?IPAdd=...&UserName=...&UserPwd=....
     */
    @GET("GetShopsFromIP")
    Call<GetShopIpModel> getShopsFromIp(@Query("IPAdd") String IPAddress, @Query("UserName") String UserName, @Query("UserPwd") String UserPwd);

    /**
     * Same path as getShopsFromIp but sends no IPAdd, so the server receives only the two
     * credentials.
     */
    @GET("GetShopsFromIP")
    Call<GetShopIpModel> getAttendenceShopList(@Query("UserName") String UserName, @Query("UserPwd") String UserPwd);

    /**
     * Parameter names go out exactly as written, lowercase here and capitalised on the report
     * endpoints, so renaming one changes what the server receives.
     */
    @GET("register.php")
    Call<LoginModel> register(@Query("phone_number") String PhoneNo, @Query("device_token") String mTokenId, @Query("static_ip") String staticIpAddres, @Query("device_type") String deviceType,
                              @Query("username") String userName, @Query("password") String pwd, @Query("device_id") String deviceId);

    /**
     * Sends the same seven parameters as register to a separate script and parses the reply as
     * HrLoginResponse.
     */
    @GET("hr_register.php")
    Call<HrLoginResponse> hrRegister(@Query("phone_number") String PhoneNo, @Query("device_token") String mTokenId, @Query("static_ip") String staticIpAddres, @Query("device_type") String deviceType,
                                     @Query("username") String userName, @Query("password") String pwd, @Query("device_id") String deviceId);


    /**
     * VDate is sent as the caller formats it, changed only by URL encoding.
     */
    @GET("SaleReport")
    Call<StoreModel> getSales(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode, @Query("GroupCode") String groupCode,
                              @Query("VDate") String date, @Query("UserName") String username);

    /**
     * Unlike the neighbouring sale reports, this one sends no UserName.
     */
    @GET("PurchaseReport")
    Call<Purchase> getPurchase(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode, @Query("GroupCode") String groupCode,
                               @Query("VDate") String date);


    /**
     * Takes the same five parameters as getSales; only the path and response model differ.
     */
    @GET("BrandWiseSaleReport")
    Call<BrandBean> getBrandWise(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode,
                                 @Query("GroupCode") String groupCode, @Query("VDate") String date, @Query("UserName") String username);


    /**
     * Also takes the five sale-report parameters, parsed into SubGrpBEan.
     */
    @GET("GrpSubGrpWiseSaleReport")
    Call<SubGrpBEan> getSubGroupWise(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode,
                                     @Query("GroupCode") String groupCode, @Query("VDate") String date,
                                     @Query("UserName") String username);

    @GET("SalesManWiseSaleReport")
    Call<SalesManBean> getSalesManWise(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode,
                                       @Query("GroupCode") String groupCode, @Query("VDate") String date,
                                       @Query("UserName") String userName);


    /**
     * Same five parameters again, with the reply parsed into TargetBean.
     */
    @GET("ShopWiseSaleTargetMonthly")
    Call<TargetBean> getMonthlyTargets(@Query("IPAdd") String IPAddress, @Query("ShopCode") String shopCode,
                                       @Query("GroupCode") String groupCode, @Query("VDate") String date,
                                       @Query("UserName") String userName);

    /**
     * Shares its path and six parameters with getAttendenceChartData; the two differ only in the
     * model Gson fills from the reply.
     */
    @GET("AttendanceDetails")
    Call<AttendenceResponse> getAttendenceDetail(@Query("username") String userName, @Query("userpwd") String userpwd,
                                                 @Query("CurC_Sh") String CurCSh, @Query("curdate") String curdate,
                                                 @Query("vv") String vv, @Query("outputtype") String outputtype);

    /**
     * Sends no IPAdd or date. Retrofit URL-encodes ActName, so spaces and symbols in an account
     * name reach the server intact.
     */
    @GET("GetAccountsForLedger")
    Call<Ledger> getAccountLedger(@Query("UserName") String UserName, @Query("GroupCode") String GroupCode, @Query("ActName") String ActName);

    /**
     * The date range goes out as two strings, sdate and edate, in whatever format the caller
     * builds.
     */
    @GET("CustomerLedger")
    Call<CustomerLedger> getCustomerLedger(@Query("actcode") String actCode, @Query("sdate") String stDate, @Query("edate") String endDate, @Query("GroupCode") String groupCode);


    /**
     * The catalogue calls take growing parameter sets: BrandList takes GroupCode, GroupList adds
     * BrandCode, SubGroupList adds ItemGroupCode, and StockReport adds ItemSubGroupCode.
     */
    @GET("GroupList")
    Call<GroupListResponse> getGroupList(@Query("GroupCode") String groupCode, @Query("BrandCode") String brandCode);

    @GET("SubGroupList")
    Call<SubGroupListResponse> getSubGroupList(@Query("GroupCode") String groupCode, @Query("BrandCode") String brandCode, @Query("ItemGroupCode") String itemGroupCode);

    @GET("BrandList")
    Call<BrandListResponse> getBrandList(@Query("GroupCode") String groupCode);

    /**
     * Passing null for any filter code leaves it out of the query. The range runs from VDateFrom
     * to VDateTo, and Csh and ReportType are sent as given.
     */
    @GET("StockReport")
    Call<StockReportResponse> getStockReport(@Query("GroupCode") String groupCode, @Query("BrandCode") String brandCode, @Query("ItemGroupCode") String itemGroupCode,
                                             @Query("ItemSubGroupCode") String itemSubGroupCode, @Query("UserName") String userName, @Query("VDateFrom") String vDateFrom,
                                             @Query("VDateTo") String vDateTo, @Query("Csh") String csh, @Query("ReportType") String reportType);

    /**
     * Takes only a date and a user name, with no shop or group code.
     */
    @GET("GroupWiseSaleReport")
    Call<GroupSaleReportResponse> getGroupSalesReport(@Query("VDate") String vDate, @Query("UserName") String UserName);

    /**
     * Uses a .php script with lowercase static_ip and username, like register.
     */
    @GET("viewStock.php")
    Call<ViewStockResponse> checkViewStockOrNot(@Query("static_ip") String static_ip, @Query("username") String username);

    /**
     * Called with the same arguments as getAttendenceDetail, this returns the reply parsed into
     * AttendenceChartResponse instead.
     */
    @GET("AttendanceDetails")
    Call<AttendenceChartResponse> getAttendenceChartData(@Query("username") String userName, @Query("userpwd") String userpwd,
                                                        @Query("CurC_Sh") String CurCSh, @Query("curdate") String curdate,
                                                        @Query("vv") String vv, @Query("outputtype") String outputtype);


}
