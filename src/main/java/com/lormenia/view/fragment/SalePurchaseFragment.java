/*
 * Shows one shop's daily sales as a three-slice pie with five figures, and the month's day-wise
 * net sales as a line chart measured against a per-day share of the monthly target. onCreateView
 * binds the views, sets the date from the static shopDate or today, and starts verifyIP. setData,
 * which delivers the shop list, fills the spinner and fetches the day's sales. A successful sales
 * reply draws the pie and chains into the monthly target request, which sets the axes in
 * setLineGraph before setLineGraphData adds the points. The callbacks, chart setup and axis label
 * formatter share the target, days, numDays, countedDaysOfMonth, dMonth and dYear fields, so the
 * order in which they are set matters.
 */
package com.lormenia.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.api.ApiClient;
import com.lormenia.interfaces.LoginListener;
import com.lormenia.interfaces.SalesPurchaseReportListener;
import com.lormenia.interfaces.ToolbarTitleChangeListener;
import com.lormenia.model.DateWiseDetail;
import com.lormenia.model.ShopModel;
import com.lormenia.model.StoreModel;
import com.lormenia.model.TargetBean;
import com.lormenia.presenter.LoginPresenterImpl;
import com.lormenia.utils.CommonProgress;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.TabActivity;
import com.lormenia.view.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.charts.LineChartData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields carry the selected shop, the chosen date parts and the target values from the network
 * callbacks to the chart code and the x-axis formatter.
 */
public class SalePurchaseFragment extends BaseFragment implements SalesPurchaseReportListener, LoginListener , Constants {

    /**
     * The five key views show cash, card, other, quantity and net sales in that order;
     * setTextValues writes them only when all five values arrive.
     */
    @BindView(R.id.text_sales_key1)
    TextView textSalesKey1;
    @BindView(R.id.text_sales_key2)
    TextView textSalesKey2;
    @BindView(R.id.text_sales_key3)
    TextView textSalesKey3;
    @BindView(R.id.text_sales_key4)
    TextView textSalesKey4;
    @BindView(R.id.text_sales_key5)
    TextView textSalesKey5;
    Context context;
    @BindView(R.id.shop_list_spinner)
    Spinner shopSpinner;

    /**
     * Shop used by the Go button and by every fetch; it stays null until setData receives a
     * non-empty list.
     */
    ShopModel sModel;
    @BindView(R.id.goBttn)
    TextView goBttn;
    /**
     * The picked day, month and year; dMonth is zero-based as Calendar.MONTH returns it, and
     * dMonth and dYear give the weekday in the x-axis labels.
     */
    int dDay, dMonth, dYear;
    @BindView(R.id.pie_view_sales)
    PieChart pieViewSales;
    @BindView(R.id.pie_layout_sales)
    LinearLayout pieLayoutSales;

    private View view;
    /**
     * The chosen date as yyyy-MM-dd. Because it is static, it is shared by every instance and
     * outlives the view. An empty value means nothing is chosen yet, and setDate then stores
     * today.
     */
    public static String shopDate = "";
    @BindView(R.id.text_sales_lineqty)
    TextView textSalesLineqty;
    @BindView(R.id.text_sales_linevalue)
    TextView textSalesLinevalue;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.purchase_title)
    TextView purchaseTitle;
    @BindView(R.id.separator)
    View separator;

    /**
     * setColors hands all four colours to the pie's data set, which colours slice i with entry i,
     * so the three slices use the first three.
     */
    public static final int[] MY_COLORS = {Color.rgb(84, 124,101), Color.rgb(64,64,64),  Color.rgb(236, 64, 122), Color.rgb(200, 114, 0)};
    private ToolbarTitleChangeListener listener;
    DatePickerDialog dDialog;
    @BindView(R.id.text_purchase)
    TextView textPurchase;
    @BindView(R.id.purchaseSales)
    TextView purchaseSales;
    @BindView(R.id.morePurchaseValues)
    LinearLayout morePurchaseValues;
    @BindView(R.id.moreValues)
    LinearLayout moreValues;
    @BindView(R.id.valueBars)
    LinearLayout valueBars;

    private ArrayList<ShopModel> shopList;
    @BindView(R.id.graph)
    LineChart linechart;
    @BindView(R.id.input_date)
    EditText inputDate;
    @BindView(R.id.input_layout_date)
    TextInputLayout inputLayoutDate;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.pieLayout)
    LinearLayout pieLayout;

    LoginPresenterImpl loginPresenter;
    private LineChartData data;
    private boolean hasAxes = true;
    /**
     * Number of day-wise entries in the last accepted target reply; it becomes the x-axis maximum
     * and is 0 until such a reply arrives.
     */
    private float days;
    /**
     * Monthly target; the default holds until a reply brings a positive one. The per-day share is
     * target/numDays, so 1000000 over a 30-day month gives about 33333.33 per day.
     */
    private float target = 1000000;
    private String dateLabel = "";
    private ArrayList<String> dateList;
    private String[] spltdate;

    DatePickerDialog.OnDateSetListener date;
    private  Calendar myCalendar;
    /**
     * Day-of-month of the shown date, read from the third dash-separated part of the field; a day
     * of 15 gives 15. It caps how many day-wise entries are accepted and appears in the sales
     * text.
     */
    private int countedDaysOfMonth;
    /**
     * Days in the shown month, 28 to 31, dividing the target into the per-day share for the limit
     * line, the y-axis maximum and the point colours.
     */
    int numDays;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement ToolbarTitleChangeListener; any other host throws
        // ClassCastException here.
        listener = (ToolbarTitleChangeListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_storelist1, container, false);
        ButterKnife.bind(this, view);
        // The shared shopDate, not the text the field saved with the old view, fills it again
        // when the view is recreated (Back from another screen).
        inputDate.setSaveEnabled(false);
        // setDate must run before the dialog is built and before countedDaysOfMonth is parsed. It
        // creates myCalendar and the date listener, and it fills inputDate.
        setDate();

        loginPresenter =new LoginPresenterImpl(getContext(), this);
        // Verifies with the stored dynamic IP, user name and password; the error callbacks of this
        // fragment are empty, so any failure shows nothing here.
        loginPresenter.verifyIP(Singleton.getInstance().dynamicIp(getContext()),Singleton.getInstance().getValue(getContext(),"UserName"),Singleton.getInstance().getValue(getContext(),"Password"));

        pieViewSales.setRotationEnabled(false);
        initPie(pieViewSales);
        listener.setToolbarTitle(getString(R.string.app_name));

        Log.i("TAG", "onClickss: "+sModel);

        // sModel is only assigned in setData, so Go does nothing before the shop list arrives.
        goBttn.setOnClickListener(listener -> {
            if (sModel != null)
                getSalesData(sModel);
            Log.i("TAG", "onClickss: "+sModel);
        });
        // Styles the empty chart before any reply, with the default target, the numDays from
        // setDate and days still 0.
        setLineGraph(new ArrayList<>());
        // A slice exists only after a sales reply, which needs sModel and therefore setData, so
        // shopList is set by the time a tap opens TabActivity with the date text and the list.
        pieViewSales.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                getActivity().startActivity(new Intent(getActivity(), TabActivity.class).putExtra("date", inputDate.getText().toString()).putParcelableArrayListExtra("data", shopList));

            }
            @Override
            public void onNothingSelected() {

            }
        });

         // The dialog opens on myCalendar's date and reports picks to the listener built in
         // setDate.
         dDialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
         CommonUtils.setCalendarToCurrent(dDialog, myCalendar);

         CommonUtils.setMaxDate(dDialog);

      // Relies on the yyyy-MM-dd text setDate wrote; a text without a third dash-separated part
      // would throw here.
      countedDaysOfMonth=  Integer.parseInt(inputDate.getText().toString().split("-")[2]);
        Log.i("TAG", "onCreateView: "+countedDaysOfMonth);


        // Tapping the date field only opens the picker; a new date is not fetched until Go is
        // pressed.
        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dDialog.show();
            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.setCalendarToCurrent(dDialog, myCalendar);

    }

    /**
     * Raw values, not percentages, label the slices. The white hole is 20 percent of the radius.
     * Highlight on tap lets onValueSelected fire.
     */
    private void initPie(PieChart pieView) {
        pieView.setUsePercentValues(false);
        pieView.getDescription().setEnabled(false);
        pieView.setExtraOffsets(5, 10, 5, 5);

        pieView.setDragDecelerationFrictionCoef(0.95f);

        pieView.setDrawHoleEnabled(true);
        pieView.setHoleColor(Color.WHITE);

        pieView.setHoleRadius(20f);
        pieView.setHighlightPerTapEnabled(true);

    }

    /**
     * This fetches the day's sales summary for the shop and date. Only a true status draws the pie
     * and then chains into the monthly target request, so the line chart never refreshes on its
     * own. The shop must not be null. A reply reaching the fragment after it was left is dropped.
     */
    private void getSalesData(ShopModel sModel) {

        Log.i("TAG", "sssssssss: ");
        Log.i("TAG", "getSalesDataDate: "+inputDate.getText().toString());
        // The base URL comes from the stored dynamic IP, while the saved "IP" value travels as a
        // request argument along with shop code, group code, date text and user name.
        Call<StoreModel> call = new ApiClient().createService(Singleton.getInstance().dynamicIp(getActivity()))
                .getSales(Singleton.getInstance().getValue(getActivity(), "IP"), sModel.getShopCode(), sModel.getGroupCode(), inputDate.getText().toString(), Singleton.getInstance().getValue(getActivity(), "UserName"));
        call.enqueue(new Callback<StoreModel>() {
            @Override
            public void onResponse(Call<StoreModel> call, Response<StoreModel> response) {
                Log.i("TAG", "onResponsevvvvvvv: "+response);
                if (!isAdded())
                    return;
                if (response.body() != null && response.body().getStatus()) {

                    Singleton.getInstance().dismissDialog();
                    Log.i("TAG", "onResponse: get shops data");
                    setPieData(response);

                    // The target request runs only after the pie is drawn from a true status, so a
                    // failed sales reply leaves the previous line chart in place.
                    getLineGraphData(sModel);

                    Log.i("TAG", "onResponseLINee: " + sModel);

                } else {
                    // An HTTP error has no body: its status text is shown instead.
                    Toast.makeText(getActivity(), response.body() != null ? (String) response.body().getErrMsg() : response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StoreModel> call, Throwable t) {
                // A network failure is only logged; no message reaches the user.
                Log.e("TAG", "onFailure: "+t.getMessage() );
            }
        });

    }

    /**
     * The progress indicator is hidden before it is shown so that only one is visible. Both
     * callbacks hide it again; a reply reaching the fragment after it was left does nothing else.
     */
    private void getLineGraphData(ShopModel sModel) {

        CommonProgress.hideProgress();
        CommonProgress.showProgress(getActivity());
        Log.d("Tracking>>>", "showProgress");
        Log.i("TAG", "getLineGraphData: Line Graph"+inputDate.getText().toString());
        Call<TargetBean> call = new ApiClient().createService(Singleton.getInstance().dynamicIp(getActivity()))
                .getMonthlyTargets(Singleton.getInstance().getValue(getActivity(), "IP"), sModel.getShopCode(), sModel.getGroupCode(), inputDate.getText().toString(), Singleton.getInstance().getValue(getActivity(),"UserName"));
        call.enqueue(new Callback<TargetBean>() {
            @Override
            public void onResponse(Call<TargetBean> call, Response<TargetBean> response) {
                // The progress indicator is hidden even when the fragment has been left, before
                // isAdded is checked.
                CommonProgress.hideProgress();
                Log.d("Tracking>>>", "hideProgress");
                if (response.isSuccessful() && isAdded()){


                  // An HTTP success with no body would throw on this line. Entries are accepted
                  // only if there are no more of them than the shown day-of-month: with day 15, 15
                  // entries draw and 16 are ignored, leaving the old chart.
                  if (response.body().getDateWiseDetails().size() <= countedDaysOfMonth) {

                      Log.i("TAG", "onResponse: array same size"+response.body().getMonthlyTarget());

                      // A zero or negative target keeps the previous value, either the default or
                      // the last positive one.
                      if(response.body().getMonthlyTarget() > 0) {
                          target = response.body().getMonthlyTarget();
                          Log.i("TAG", "onResponseTarget: "+target);
                      }
                      // days is set before setLineGraph so the x axis spans the entries just
                      // received.
                      days  = response.body().getDateWiseDetails().size();

                      Log.i("TAG", "onResponse: "+days+"&&&"+target);

                      linechart.notifyDataSetChanged();
                      linechart.invalidate();
                      Log.i("TAG", "onResponseLineChartData: "+linechart.getData());
                      // Axes and the limit line are set up first, using the new target and days;
                      // then the points are added.
                      setLineGraph(response.body().getDateWiseDetails());
                      setLineGraphData(response);
                  }
              }
            }

            @Override
            public void onFailure(Call<TargetBean> call, Throwable t) {
                Log.e("TAG", "onFailure: "+t.getMessage() );
                CommonProgress.hideProgress();

            }
        });

    }


    /**
     * Sets the values of the linegraph
     *
     * @param response monthly target response with the day-wise sales
     */
    private void setLineGraphData(Response<TargetBean> response) {

        // One point per day-wise entry, with x the day from the bill date and y the net sale
        // value. The circle is red below target/numDays and green otherwise: with target 300000
        // and 30 days the share is 10000, so 8000 is red and 12000 is green.
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for(int i =0; i<response.body().getDateWiseDetails().size(); i++){
            List<DateWiseDetail>dateWiseDetails= response.body().getDateWiseDetails();
           Log.i("TAG", "setLineGraphData1: "+dateWiseDetails.get(i).getNetSaleValue());
           Log.i("TAG", "setLineGraphData1: "+target);
          if(dateWiseDetails.get(i).getNetSaleValue() < (target/numDays)){
                Log.i("TAG", "setLineGraphData: below");
              colors.add(getResources().getColor(R.color.red));

            }else{
                Log.i("TAG", "setLineGraphData: above");
                colors.add(getResources().getColor(R.color.colorGreen));
            }
            values.add(new Entry(getDateSplitted(response.body().getDateWiseDetails().get(i).getBillDate()), response.body().getDateWiseDetails().get(i).getNetSaleValue()));
        }

        Log.d("TAG", "setLineGraphDatassss: "+values);
        Log.i("TAG", "LineChartData: "+linechart.getData());
        // An existing first data set is cleared and refilled, keeping its styling. Otherwise a
        // styled set is built and wrapped in new LineData.
        if (linechart.getData() != null &&
                linechart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) linechart.getData().getDataSetByIndex(0);


            set1.clear();
            set1.setValues(values);
            set1.setCircleColors(colors);
            linechart.getData().notifyDataChanged();
            linechart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = getLineDataSet(values, colors);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            LineData data = new LineData(dataSets);
            linechart.setData(data);
        }
        linechart.moveViewToX(0);
        // The target is shown with two decimals, for example 250000 as 250000.00.
        textSalesLineqty.setText("Monthly Target:\n"+String.format("%.2f", (response.body().getMonthlyTarget())));
        textSalesLinevalue.setText("Monthly Sales:\n"+calculateSalesPercent(response.body().getMonthlyTarget(),response.body().getTargetAchieved()));
    }

    /**
     * Takes the second slash-separated part of the bill date as the x value; a part of 7 puts the
     * point at x = 7. An empty date gives 0, and a date without a slash throws
     * ArrayIndexOutOfBoundsException.
     */
    private float getDateSplitted(String billDate) {
        if(!billDate.isEmpty()){
            String[] splt=  billDate.split("/");
            Log.i("TAG", "getDateSplitted: data feeding"+Float.parseFloat(splt[1]));

           return Float.parseFloat(splt[1]);
        }
        return 0;
    }

    /**
     * Builds a black dashed line, one unit wide, with small solid circles coloured per point from
     * circleColors and a black fill beneath it.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> values, ArrayList<Integer> circleColors) {
        LineDataSet set1 = new LineDataSet(values, "Monthly Sales");

        set1.setCircleColors(circleColors);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setFillColor(Color.BLACK);

        return set1;
    }


    /**
     * Achieved over target times 100, with two decimals. With a target of 200000, 50000 achieved
     * and countedDaysOfMonth 15 the text is "50000", a newline, then "25.00% in 15 days". The "#"
     * pattern with up to eight fraction digits prints 1234.5 as "1234.5" without grouping. A zero
     * target makes the division give Infinity or NaN, which is printed as is.
     */
    private String calculateSalesPercent(float monthlyTarget, Double targetAchieved) {
        Log.e("TAG", "calculateSalesPercent: "+targetAchieved+"&&"+monthlyTarget );
        String  percentage = String.format("%.2f", ((targetAchieved/monthlyTarget)*100));
        Log.i("TAG", "calculateSalesPercent: "+countedDaysOfMonth);
        DecimalFormat format = new DecimalFormat("#");
        format.setMaximumFractionDigits(8);
       return  format.format(targetAchieved)+"\n"+percentage+"% in "+countedDaysOfMonth+" days";
    }

    /**
     * Sets the styling for the linegraph
     *
     * @param dateWiseDetails
     */
    private void setLineGraph(List<DateWiseDetail> dateWiseDetails){

        // Pinch scaling is allowed on both axes.
        linechart.setScaleEnabled(true);
        linechart.setScaleXEnabled(true);
        linechart.setScaleYEnabled(true);
        linechart.getDescription().setEnabled(false);
     linechart.setOnChartGestureListener(new OnChartGestureListener() {
         @Override
         public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

         }

         @Override
         public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

         }

         @Override
         public void onChartLongPressed(MotionEvent me) {

         }

         @Override
         public void onChartDoubleTapped(MotionEvent me) {
             // A double tap restores the full view when zoomed in, and zooms in one step when
             // already fully out.
             if (!linechart.isFullyZoomedOut())
             {
                 linechart.invalidate();
                 linechart.fitScreen();
             }
             else
                 linechart.zoomIn();

         }

         @Override
         public void onChartSingleTapped(MotionEvent me) {

         }

         @Override
         public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

         }

         @Override
         public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

         }

         @Override
         public void onChartTranslate(MotionEvent me, float dX, float dY) {

         }
     });

       LimitLine targetLimit = new LimitLine(10f, "Index 10");
        targetLimit.setLineWidth(4f);
        targetLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        targetLimit.setTextSize(10f);


        linechart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // The upper limit line sits at the per-day share, target/numDays; the y axis then spans
        // -50 up to twice that share, so 1000000 over 30 days gives a top of about 66666.67.
        LimitLine targetLimitline = new LimitLine(((target/numDays )), "Upper Limit");
            targetLimitline.setLineWidth(2f);
        targetLimitline.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        targetLimitline.setTextSize(10f);

        YAxis leftAxis = linechart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.addLimitLine(targetLimitline);
        Log.i("TAG", "setLineGraph: target"+numDays);
        Log.i("TAG", "setLineGraph: target"+(target/numDays)*2+"-----"+target*2);
        leftAxis.setAxisMaximum((target/numDays)*2);
        leftAxis.setAxisMinimum(-50f);
        leftAxis.setDrawZeroLine(false);
        XAxis xAxis = linechart.getXAxis();
        xAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The same line is also attached to the x axis and drawn behind the data, like the y-axis
        // line.
        xAxis.addLimitLine(targetLimitline);

        // The x axis runs from 1 to days, in steps of one day; before any reply days is 0.
        xAxis.setAxisMaximum(days);
        xAxis.setAxisMinimum(1f);
        xAxis.setGranularity(1f);
        xAxis.setXOffset(0f);
        linechart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter());
        xAxis.setDrawLimitLinesBehindData(true);


        // Rebuilt on each call from the second slash-separated part of at most getDateSelected()
        // bill dates. An empty bill date returns at once, so the label formatter, right axis,
        // animation and legend below are then not set in that call.
        dateList = new ArrayList<>();

        if(getDateSelected()>0) {
            if (dateWiseDetails.size()>0) {
                Log.d("datewise", "datewise"+dateWiseDetails.size());
                Log.d("datewised", "datewised"+dateWiseDetails.toString());
                dateList.clear();
                for (int i = 0; i < getDateSelected() && i < dateWiseDetails.size(); i++) {
                    if (dateWiseDetails.get(i).getBillDate().equalsIgnoreCase(""))
                        return;
                    else {
                        Log.i("TAG", "setLineGraph: " + dateWiseDetails.get(i).getBillDate());
                        spltdate = dateWiseDetails.get(i).getBillDate().split("/");
                        Log.i("TAG", "setLineGraph: date" + spltdate[1]);
                        dateList.add(spltdate[1]);

                    }
                }

            }
        }




   // For v from 1 to the list size, when the list has more than one entry, the label is entry v-1
   // plus its weekday: v = 3 reads the third entry. With one or no entries the label is v itself
   // with the weekday of day v in dMonth and dYear. Out of range with a longer list, the field
   // still holds the previous label, and that label is returned.
   xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                Log.i("TAG", "ssssssssssssssdateList: "+dateList.size());
                float value = v-1;
                Log.i("TAG", "ssssssssssssssValue: "+value);
                if (dateList.size()>1) {
                    if (value==0 || value > 0) {
                        if ( v<= dateList.size()) {
                            Log.i("TAG", "Sandeepppppp: "+v);
                            if (dateList.size() == 1) {
                                Log.i("TAG", "getFormattedValue: " +dateList.get((int) v)+","+dMonth+","+dYear);
                                dateLabel = dateList.get((int) value) + "," + getWeekDay(Integer.parseInt(dateList.get((int) value)), dMonth, dYear);
                            } else{
                                Log.i("TAG", "aaaaaaaaaaaaaaa: "+value);

                                dateLabel = dateList.get((int) value) + "," + getWeekDay(Integer.parseInt(dateList.get((int) value)), dMonth, dYear);

                            }
                        }
                    }
                }else{
                    dateLabel = (int) v + "," + getWeekDay((int) v, dMonth, dYear);
                }



                return dateLabel;
            }



        });

        // Only the left axis is shown; the points are drawn in from left to right over 2500 ms,
        // and the legend uses a line form.
        YAxis rightAxis = linechart.getAxisRight();
        rightAxis.setEnabled(false);

        linechart.animateX(2500);
        Legend leg = linechart.getLegend();
        leg.setForm(Legend.LegendForm.LINE);

    }

    /**
     * Reads the day-of-month from the current date text on each call, so it follows picks made
     * after onCreateView.
     */
    private int getDateSelected() {

        Log.i("TAG", "getDateSelected: count calculated"+inputDate.getText().toString().split("-")[2]);
      return Integer.parseInt(inputDate.getText().toString().split("-")[2]);
    }


    /**
     * month is zero-based as in Calendar. Only the date fields change and the time comes from now.
     * The lenient Calendar rolls a day past the month's end into the next month. Every Calendar
     * weekday matches a case, so the final null is not reached for valid input.
     */
    public String getWeekDay(int day,int month, int year) {
        Log.i("TAG", "getFirstDaysssss: "+day+","+month+","+year);
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "SUN";
            case Calendar.MONDAY:
                return "MON";
            case Calendar.TUESDAY:
                return "TUE";

            case Calendar.WEDNESDAY:
                return "WED";
            case Calendar.THURSDAY:
                return "THU";
            case Calendar.FRIDAY:
                return "FRI";
            case Calendar.SATURDAY:
                return "SAT";
        }
        return null;
    }

   /**
    * Only the first three values, cash, card and other, become slices, while setTextValues shows
    * all five as text.
    */
   private void setPieData(Response<StoreModel> response) {

        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Float> data = populateData(response);
        for (int i = 0; i < 3; i++) {
            values.add(new PieEntry(data.get(i)));
        }
        Log.i("TAG", "setPieData: "+values.get(0).getValue());
        PieDataSet dataSet = new PieDataSet(values, "Sales Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        setColors(dataSet);
        setTextValues(data);
        pieViewSales.setData(pieData);
        pieViewSales.invalidate();

    }
//CashSale , CCSale , OtherSale , NetSalesQty , NetSales
    private void setTextValues(ArrayList<Float> data) {

        // Labels are listed in the order populateData adds the values.
        String[] textValuesSales = {"CashSale : ", "CCSale : ", "OtherSale : ", "NetSalesQty : ", "NetSales : "};

        if (data.size() == 5) {
            moreValues.setVisibility(View.VISIBLE);
            valueBars.setVisibility(View.VISIBLE);

            // Cash is rounded up as a double, so 1234.2 shows as 1235.0; the other values print as
            // plain floats.
            textSalesKey1.setText(textValuesSales[0] + Math.ceil(data.get(0)));
            textSalesKey2.setText(textValuesSales[1] + data.get(1));
            textSalesKey3.setText(textValuesSales[2] + data.get(2));
            textSalesKey4.setText(textValuesSales[3] + data.get(3));
            textSalesKey5.setText(textValuesSales[4] + data.get(4));



        }


    }

    private void setColors(PieDataSet d) {

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : MY_COLORS)
            colors.add(c);
        d.setColors(colors);

    }

    /**
     * The stored static shopDate wins over today, so a chosen date survives the fragment being
     * recreated. numDays, dMonth and dYear are taken from the date shown.
     */
    void setDate(){
        // myCalendar is recreated here, so the dialog and the date listener depend on each call of
        // setDate.
        myCalendar = Calendar.getInstance();
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateValue = myFormat.format(myCalendar.getTime());
        try {
             dateValue = myFormat.format(myCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("TAG", "setDatePurchase: "+getShopDate());
        if (getShopDate().equals("")) {
            inputDate.setText(dateValue);
            setShopDate(dateValue);
            Log.d("TAG", "onDateSetnew11: "+getShopDate());
        }else {
            inputDate.setText(getShopDate());
            try {
                // If the stored text cannot be parsed, myCalendar stays at today, while the field
                // shows the stored text.
                myCalendar.setTime(myFormat.parse(getShopDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.i("TAG", "setDate111: "+getShopDate());
        }
         // These are taken after the shown date is settled, so numDays and the label month and
         // year match the field.
         numDays = myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
       dMonth = myCalendar.get(Calendar.MONTH);
       dYear = myCalendar.get(Calendar.YEAR);
        dDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        Log.i("TAG", "NumberOfDays: "+numDays);

         // The listener updates the calendar and the day parts, writes and stores the new text
         // only when it differs from shopDate, then rereads countedDaysOfMonth and recomputes
         // numDays. Nothing is fetched until Go.
         date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dMonth = monthOfYear;
                dYear = year;
                dDay = dayOfMonth;
                Log.d("TAG", "onDateSet: "+dDay+"mon"+dMonth+"year"+dYear);
                String value = getShopDate();
                try {
                    value = myFormat.format(myCalendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getShopDate().equals(value)) {
                    inputDate.setText(getShopDate());
                }else {
                    inputDate.setText(value);
                    setShopDate(value);
                    Log.d("TAG", "onDateSetnew: "+getShopDate());
                }

                  countedDaysOfMonth=  Integer.parseInt(inputDate.getText().toString().split("-")[2]);
                Log.d("TAG", "onDateSet: updated count days"+countedDaysOfMonth);

                numDays = numberOfDaysInMonth(myCalendar.getTime().getMonth(), myCalendar.getTime().getYear());
                Log.i("TAG", "NumberOfDays: "+numDays);
            }

        };
    }

    /**
     * month is zero-based, so month 1 of a leap year gives 29.
     */
    public static int numberOfDaysInMonth(int month, int year) {
        Calendar monthStart = new GregorianCalendar(year, month, 1);
        return monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The fixed order is cash, card, other, quantity and net value; the body must be non-null,
     * which the only caller checks first.
     */
    private ArrayList<Float> populateData(Response<StoreModel> response) {

        ArrayList<Float> data = new ArrayList<>();
        data.add(response.body().getCashSale());
        data.add(response.body().getcCSale());
        data.add(response.body().getOtherSale());
        data.add(response.body().getNetSaleQty());
        data.add(response.body().getNetSaleValue());

        return data;
    }

    /**
     * An empty list only shows a toast. Otherwise the shop at the saved Singleton.shopposition is
     * selected and fetched at once; a position beyond the list (another user's shops) starts at
     * the first shop. Later spinner changes only record the shop, position and group code. A new
     * fetch needs the Go button. A list reaching the fragment after it was left is dropped.
     */
    @Override
    public void setData(ArrayList<ShopModel> shopModelArrayList ) {
        if (!isAdded())
            return;
        Log.i("TAG", "HHHHHHHHH: ");
        shopList=shopModelArrayList;
        Log.i("TAG", "setData: "+shopList.size());
        if (shopModelArrayList.size() > 0) {


            // The spinner labels come from each ShopModel's toString, as ArrayAdapter uses it.
            ArrayAdapter<ShopModel> shopArrayAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, shopModelArrayList);
            shopSpinner.setAdapter(shopArrayAdapter);
            if (Singleton.shopposition >= shopModelArrayList.size())
                Singleton.shopposition = 0;
            shopSpinner.setSelection(Singleton.shopposition);
            sModel = shopModelArrayList.get(Singleton.shopposition);
            Log.i("TAG", "setDataShopPosition: "+Singleton.shopposition);
            Log.i("TAG", "ModelDAta: "+sModel);
            getSalesData(sModel);
            // The listener is set after the first selection and fetch; its later calls only store
            // the shop, position and group code.
            shopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    sModel = shopModelArrayList.get(position);
                    Singleton.shopposition = position;
                    Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The group code of the first selected shop is saved even if the user never touches
            // the spinner.
            Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());


        } else
            Toast.makeText(getActivity(), "HrData not available", Toast.LENGTH_LONG).show();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Static accessors, so the date is read and written across fragment instances, not per view.
     */
    public static String getShopDate() {
        return shopDate;
    }
    public static void setShopDate(String shopDate) {
        SalePurchaseFragment.shopDate = shopDate;
    }


    /**
     * Every LoginListener callback here is empty, so errors and messages from verifyIP are not
     * shown by this fragment.
     */
    @Override
    public void errorIP() {

    }

    @Override
    public void errorPassword() {

    }

    @Override
    public void errorName() {

    }

    @Override
    public void getMessage(String message) {

    }

    @Override
    public void errorMobile() {

    }

    @Override
    public void errorPhoneEmpty() {

    }

    @Override
    public void errorPhoneLength() {

    }


    /**
     * Sales data reaches the pie through getSalesData's own callback, not through this listener
     * method, which does nothing.
     */
    @Override
    public void getSalesPurchaseData(StoreModel model) {

    }

}
