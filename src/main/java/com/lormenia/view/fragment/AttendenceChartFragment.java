/*
 * Shows one shop's attendance for one date as a pie chart with a list beside it, and opens a
 * detail screen filtered by attendance status. onCreateView reads the stored user name and
 * password, asks the presenter for the shop list and sets up the date field. setShopList then
 * fills the spinner, restores the stored shop position and loads the chart once; every later load
 * runs only from the Go button. The presenter answers through setPieChartData, which builds the
 * slices, colours and list adapter. The chosen date lives in a static field and the shop position
 * in Singleton, so both outlast this fragment instance.
 */
package com.lormenia.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.interfaces.ToolbarTitleChangeListener;
import com.lormenia.model.AccountsDetail;
import com.lormenia.model.ShopModel;
import com.lormenia.model.attendencechart.AttendenceChartDataItem;
import com.lormenia.presenter.AttendenceChartPresenter;
import com.lormenia.presenter.AttendenceChartPresenterImpl;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Formatter;
import com.lormenia.utils.Singleton;
import com.lormenia.view.AttendenceChartView;
import com.lormenia.view.adapter.PieChartAdapter;
import com.lormenia.view.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view, as the host's back-press handler and, by its declaration, as a
 * chart selection listener; the chart itself is given a separate anonymous listener in
 * onCreateView.
 */
public class AttendenceChartFragment extends BaseFragment implements OnChartValueSelectedListener, AttendenceChartView, OnBackPressedListener {
    /**
     * Bound to the same view that mChart looks up by id, so both fields refer to one chart.
     */
    @BindView(R.id.attendenceChart)
    PieChart attendenceChart;
    Context context;
    private PieChart mChart;
    private PieChartAdapter mAdapter;
    private RecyclerView rv_valuebars;
    private TextView tvX, tvY;
    @BindView(R.id.text_title)
    TextView textTitle;
    private Typeface tf;
    AttendenceChartPresenter attendenceChartPresenter;
    ToolbarTitleChangeListener listener;
    Unbinder unbinder;
    @BindView(R.id.text_attendence_key1)
    TextView textAttendenceKey1;
    @BindView(R.id.text_attendence_key2)
    TextView textAttendenceKey2;
    @BindView(R.id.text_attendence_key3)
    TextView textAttendenceKey3;
    @BindView(R.id.text_attendence_key4)
    TextView textAttendenceKey4;
    @BindView(R.id.valueBars)
    LinearLayout valueBars;

    private LinearLayoutManager layoutManager;
    private ArrayList<AccountsDetail> ledgerDetail;
    @BindView(R.id.shop_list_spinner)
    Spinner shopListSpinner;
    /**
     * Shop the next load uses; it stays null until a non-empty shop list arrives.
     */
    ShopModel sModel;
    String username, userpwd,currentDate;
    /**
     * Last list received from the presenter; it is passed whole to the detail screen on every key
     * or slice tap.
     */
    private ArrayList<ShopModel> shopList;
    /**
     * Fixed strings sent with every chart request; nothing in this class changes them.
     */
    String vv="0",outputtype="false";
    @BindView(R.id.input_date)
    EditText inputDate;
    @BindView(R.id.input_layout_date)
    TextInputLayout inputLayoutDate;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.goBttn)
    Button goBttn;
    /**
     * Set to today in setDate and moved by the date picker; the date dialog is built from it.
     */
    private Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    DatePickerDialog dDialog;
    /**
     * numDays is the length of today's month, e.g. 30 in a 30-day month; dMonth is zero-based as
     * Calendar returns it, so the sixth month is 5.
     */
    int numDays, dMonth, dYear,dDay;
    private float days;
    /**
     * Day of month parsed from the picked date text in the date listener.
     */
    private int countedDaysOfMonth;
    @BindView(R.id.pieLayout)
    LinearLayout pieLayout;
    @BindView(R.id.pie_layout_sales)
    LinearLayout pieLayoutSales;
    /**
     * Static, so a chosen date outlives this fragment and each new instance shows it again; it
     * holds no date until setDate first stores one.
     */
    public static String attendenceshopdate="";
    /**
     * Reused by onViewClicked; each key tap puts a fresh Bundle and fragment into them.
     */
    Bundle bundle;
    Fragment fragment;

    /**
     * calls when add as fragment
     * @param context host activity, which must implement ToolbarTitleChangeListener
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException when the host activity does not implement
        // ToolbarTitleChangeListener, so this fragment can only live in such a host.
        listener = (ToolbarTitleChangeListener) context;
    }

    /**
     * create view for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendence_chart, container, false);
        unbinder = ButterKnife.bind(this,view);
        listener.setToolbarTitle("LormeNia");
        // These credentials are read once per view and sent with every presenter request this
        // fragment makes.
        username = Singleton.getInstance().getValue(getActivity(), Singleton.key.HRUSERNAME.name());
        userpwd = Singleton.getInstance().getValue(getActivity(), Singleton.key.HRPASSWORD.name());

        // The presenter is given this fragment as its view, and its replies come back through
        // setShopList and setPieChartData.
        attendenceChartPresenter = new AttendenceChartPresenterImpl(getActivity(), this);
        // The first chart load waits for setShopList, because a load needs a shop code.
        attendenceChartPresenter.getShopList(username, userpwd);
        // Must run before the DatePickerDialog is built below, since it creates myCalendar and the
        // date listener that the dialog uses.
        setDate();


        // Looks up the same chart that ButterKnife bound to attendenceChart; initPie and
        // setPieData work through this reference.
        mChart = view.findViewById(R.id.attendenceChart);
        rv_valuebars = view.findViewById(R.id.rv_valuebars);

        initPie(mChart);
        /*
         * disable rotation of the chart by touch */
        attendenceChart.setRotationEnabled(false);
        // Replaces the title set just above, so the app name is the one that remains.
        listener.setToolbarTitle(getString(R.string.app_name));
        goBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Loads with a progress indicator for the shop currently in sModel and the date
                // shown in inputDate; with no shop yet (the list empty or not come) nothing loads.
                if (sModel != null)
                    getAttendenceChartData(true, sModel);
            }
        });

        // The chart calls this anonymous listener, not the fragment's own onValueSelected.
        attendenceChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Slices are built as PieEntry objects in setPieData, so the cast holds; the slice
                // label is the status text from the data and becomes the detail screen's status
                // filter.
                PieEntry p1 = (PieEntry) e;
                Fragment fragment = new AttendenceDetailFragment();
                final Bundle bundle = new Bundle();
                bundle.putSerializable("shoplist", shopList);
                bundle.putString("status", p1.getLabel());
                bundle.putString("date",inputDate.getText().toString());
                fragment.setArguments(bundle);
                // Unlike the legend keys in onViewClicked, this replace is not added to the back
                // stack.
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.fragment_container,
                        fragment).commit();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Built once per view with the listener from setDate; the same dialog is shown on each tap
        // of the date field.
        dDialog = new DatePickerDialog( getContext(), date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        CommonUtils.setCalendarToCurrent(dDialog, myCalendar);

        CommonUtils.setMaxDate(dDialog);
        Log.i("TAG", "onCreateView: "+countedDaysOfMonth);

        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a date only changes the text and the stored date; the chart reloads when
                // Go is pressed.
                dDialog.show();
            }
        });
        return view;
    }

    /**
     * this function used to set adapter
     * @param list attendance chart data
     */
    private void setAdapter(List<AttendenceChartDataItem> list) {
        // A new adapter is built on every load rather than updating one; ledgerDetail is reset to
        // an empty list and nothing here fills it.
        ledgerDetail = new ArrayList<>();
        mAdapter = new PieChartAdapter(getActivity(),list);

        layoutManager = new LinearLayoutManager(getActivity());
        rv_valuebars.setLayoutManager(layoutManager);
        rv_valuebars.setItemAnimator(new DefaultItemAnimator());
        rv_valuebars.setAdapter(mAdapter);
    }

    /**
     * this function used to configure the pie chart's appearance
     * @param chart the chart to configure
     */
    private void initPie(PieChart chart) {

        // Slices carry raw counts rather than percentages; Formatter decides how they are
        // printed.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);

        // Extra space around the chart, given as left, top, right and bottom.
        chart.setExtraOffsets(5, 10, 5, 5);

        // Applies to spinning the chart by drag, which onCreateView turns off.
        chart.setDragDecelerationFrictionCoef(0.95f);


        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        // The hole radius is a percent of the chart radius, so 20 leaves a small white centre.
        chart.setHoleRadius(20f);

        // A tap on a slice highlights it and fires the selection listener set in onCreateView.
        chart.setHighlightPerTapEnabled(true);


    }

    /**
     * this function used to initiate attendance chart data
     * @param isProgress  checking is progress is enabled or disabled
     * @param model Holding sModel data
     */
    private void getAttendenceChartData(boolean isProgress, ShopModel model) {

        // The date is sent as shown in inputDate, in the yyyy-MM-dd form that setDate and the date
        // listener write.
        Log.i("TAG", "getAttendenceChartDataDate: "+inputDate.getText().toString());
        attendenceChartPresenter.getAttendenceChartData(isProgress, username, userpwd,
                model.getShopCode(),inputDate.getText().toString(), vv, outputtype);
    }

    /**
     * this function used to set pie chart data
     * @param list Holding attendance chart data
     */
    private void setPieData(List<AttendenceChartDataItem> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        // newList is a field-by-field copy; values come from the copy and labels from the original
        // at the same index, which line up because populateData keeps order and length.
        ArrayList<AttendenceChartDataItem> newList = populateData(list);

        for (int i = 0; i < list.size(); i++) {
            entries.add(new PieEntry(newList.get(i).getOValue(),
                    (list.get(i).getOText())));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        // Leaves a 3 dp gap between slices; a selected slice moves outward by 5 dp.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueFormatter(new Formatter());
        data.setValueTextColor(Color.WHITE);
        setColors(dataSet);
        setAdapter(list);
        // Slice labels are not drawn on the chart; only the values are.
        mChart.setDrawSliceText(false);
        mChart.setData(data);
        // invalidate makes the chart redraw with the new data.
        mChart.invalidate();



    }

    /**
     * this function used to set colours to pie chart
     * @param dataSet containing attendance chart data
     */
    private void setColors(PieDataSet dataSet) {
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are applied in MY_COLORS order; the chart library reuses them from the start
        // when there are more slices than colours, e.g. the fifth slice of a four-colour list gets
        // the first colour.
        for (int c : SalePurchaseFragment.MY_COLORS) {
            colors.add(c);
        }


        dataSet.setColors(colors);
    }



    /**
     * this function used to  set text values of list
     * @param newArrayList its holding attendance chart data
     */
    private void setTextValues(ArrayList<AttendenceChartDataItem> newArrayList) {
        // With an empty list nothing changes and valueBars keeps its current visibility.
        if (newArrayList.size() > 0) {
            valueBars.setVisibility(View.VISIBLE);
            for (int i = 0; i < newArrayList.size(); i++) {
                textAttendenceKey1.setText(newArrayList.get(i).getOText() + " " + newArrayList.get(i).getOValue());
            }
        }
    }

    /**
     * this function used to set data into new arraylist
     * @param list holding attendance chart data
     * @return a copy of the list's values and texts
     */

    private ArrayList<AttendenceChartDataItem> populateData(List<AttendenceChartDataItem> list) {
        // Each new item carries only value and text; any other field of AttendenceChartDataItem
        // keeps its default.
        ArrayList<AttendenceChartDataItem> newArrayList = new ArrayList<>();

        for (int j = 0; j < list.size(); j++) {
            AttendenceChartDataItem attendenceChartDataItem = new AttendenceChartDataItem();
            attendenceChartDataItem.setOValue(list.get(j).getOValue());
            attendenceChartDataItem.setOText(list.get(j).getOText());

            newArrayList.add(attendenceChartDataItem);
        }

        return newArrayList;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Returns before logging when no entry is given.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * this function used to set pie chart data
     * @param list containing sale attendance chart data
     */
    @Override
    public void setPieChartData(List<AttendenceChartDataItem> list) {
        // Presenter callback that draws the received data.
        setPieData(list);
    }

    /**
     * this function used to fill shoplist array
     * @param shopModelArrayList containing shoplist
     */
    @Override
    public void setShopList(final ArrayList<ShopModel> shopModelArrayList) {
        // A list that comes after this screen was left is dropped.
        if (!isAdded())
            return;
        shopList=shopModelArrayList;
        // A non-empty list fills the spinner and triggers one load without a progress indicator;
        // an empty list only shows a toast and leaves sModel as it was.
        if (shopModelArrayList.size() > 0) {
            ArrayAdapter<ShopModel> shopAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, shopModelArrayList);
            shopListSpinner.setAdapter(shopAdapter);
            // A stored position beyond this list (another HR user's shops) starts at the first
            // shop.
            if (Singleton.attendenceshopposition >= shopModelArrayList.size())
                Singleton.attendenceshopposition = 0;
            shopListSpinner.setSelection(Singleton.attendenceshopposition);
            // sModel must be set before the load below, since getAttendenceChartData reads the
            // shop code from it.
            sModel = shopModelArrayList.get(Singleton.attendenceshopposition);
            Log.i("TAG", "setDataShopPosition: "+Singleton.attendenceshopposition);
            Log.i("TAG", "ModelDAta: "+sModel);
            getAttendenceChartData(false, sModel);
            // Choosing a shop only records it in sModel and Singleton.attendenceshopposition; the
            // chart reloads on Go.
            shopListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    sModel = shopModelArrayList.get(i);
                    Log.i("TAG", "onItemSelected: "+Singleton.attendenceshopposition);
                    Singleton.attendenceshopposition=i;
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Toast.makeText(getActivity(), "HrData not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * call when fragment's view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null and throws IllegalStateException if called a
        // second time.
        unbinder.unbind();
    }

    // set date
    void setDate() {
        // myCalendar always starts at today, even when a stored date is shown, so numDays, dMonth,
        // dYear and dDay below describe today.
        myCalendar = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentDate = sdf.format(myCalendar.getTime());

        try {
            currentDate = sdf.format(myCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("TAG", "setDatePurchasessssss: "+getShopDate());
        // With no stored date, today is shown and stored; otherwise the stored date is shown.
        if (getShopDate().equals("")) {
            inputDate.setText(currentDate);
            setShopDate(currentDate);
            Log.d("TAG", "onDateSetnew11: "+getShopDate());
        }
        else{
            inputDate.setText(getShopDate());
            Log.i("TAG", "setDate111: "+getShopDate());
        }
        numDays  = myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dMonth  = myCalendar.get(Calendar.MONTH);
        dYear = myCalendar.get(Calendar.YEAR);
        dDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        Log.i("TAG", "NumberOfDays: "+ numDays);

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // myCalendar is filled from the picked values; monthOfYear is zero-based like
                // Calendar.MONTH.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);

                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                dMonth = monthOfYear;
                dYear = year;
                dDay= dayOfMonth;
                Log.d("TAG", "onDateSet: "+dDay+"mon"+dMonth+"year"+dYear);
                // Starts from the stored date so that, if formatting fails, the stored date is
                // kept.
                String pickedDate = getShopDate();

                try {
                    pickedDate = sdf.format(myCalendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Either branch leaves inputDate showing the picked date; only a changed date is
                // written to the static store.
                if (AttendenceChartFragment.getShopDate().equals(pickedDate)){
                    inputDate.setText(getShopDate());
                }
                else {
                    inputDate.setText(pickedDate);
                    setShopDate(pickedDate);
                    Log.d("TAG", "onDateSetnew: "+getShopDate());
                }
                // Takes the third dash-separated part of the yyyy-MM-dd text, e.g. a day part of
                // 09 gives 9.
                countedDaysOfMonth = Integer.parseInt(inputDate.getText().toString().split("-")[2]);
                Log.d("TAG", "onDateSet: updated count days" + countedDaysOfMonth);
                Log.i("TAG", "NumberOfDays: "+ numDays);



            }

        };



    }
    // on click listener
    @OnClick({R.id.text_attendence_key1, R.id.text_attendence_key2, R.id.text_attendence_key3, R.id.text_attendence_key4})
    public void onViewClicked(View view) {
        // Each key opens the detail screen for one fixed status, Present, Absent, Leave or Day
        // Off, with the shop list and the date now shown, and adds the transaction to the back
        // stack.
        switch (view.getId()) {
            case R.id.text_attendence_key1:
                fragment = new AttendenceDetailFragment();
                bundle = new Bundle();
                bundle.putSerializable("shoplist", shopList);
                bundle.putString("status", "Present");
                bundle.putString("date",inputDate.getText().toString());
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.fragment_container,
                        fragment).addToBackStack(null).commit();
                break;
            case R.id.text_attendence_key2:
                fragment = new AttendenceDetailFragment();
                bundle = new Bundle();
                bundle.putSerializable("shoplist", shopList);
                bundle.putString("status", "Absent");
                bundle.putString("date",inputDate.getText().toString());
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.fragment_container,
                        fragment).addToBackStack(null).commit();
                break;
            case R.id.text_attendence_key3:
                fragment = new AttendenceDetailFragment();
                bundle = new Bundle();
                bundle.putSerializable("shoplist", shopList);
                bundle.putString("status", "Leave");
                bundle.putString("date",inputDate.getText().toString());
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.fragment_container,
                        fragment).addToBackStack(null).commit();
                break;
            case R.id.text_attendence_key4:
                fragment = new AttendenceDetailFragment();
                bundle = new Bundle();
                bundle.putSerializable("shoplist", shopList);
                bundle.putString("status", "Day Off");
                bundle.putString("date",inputDate.getText().toString());
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.fragment_container,
                        fragment).addToBackStack(null).commit();
                break;
        }
    }

    /**
     * handles back press by showing SalePurchaseFragment
     */
    @Override
    public void onBackPressed() {
        // Replaces this screen with a new SalePurchaseFragment without adding the step to the back
        // stack.
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, new SalePurchaseFragment()).commit();
    }
    // selected attendance date, kept across fragment instances
    public static String getShopDate() { return attendenceshopdate; }
    /**
     * Called by setDate and the date listener; any class can read or change the stored date
     * through these static methods.
     */
    public static void setShopDate(String shopdate) { attendenceshopdate = shopdate; }
}
