/*
 * Shows one shop's staff attendance for a chosen status and date, using the status, date and shop
 * list passed in the fragment arguments. onCreateView binds the views and reads the arguments to
 * fill the title, date field and shop spinner. It then sends the request through
 * AttendenceDetailPresenterImpl, which reports back through setAttendenceDetail or
 * handleErrorMessage. The picked date is stored through AttendenceChartFragment's static shop date
 * and the picked shop in Singleton.attendenceshopposition, so both outlive this screen. Go re-runs
 * the request with the current spinner and date, and back navigation swaps in a new
 * AttendenceChartFragment.
 */
package com.lormenia.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.interfaces.ToolbarTitleChangeListener;
import com.lormenia.model.ShopModel;
import com.lormenia.model.attendence.AttendenceDataItem;
import com.lormenia.presenter.AttendenceDetailPresenter;
import com.lormenia.presenter.AttendenceDetailPresenterImpl;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Singleton;
import com.lormenia.view.AttendenceDetailView;
import com.lormenia.view.adapter.AttendenceAdapter;
import com.lormenia.view.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AttendenceDetailFragment extends BaseFragment implements AttendenceDetailView, OnBackPressedListener {
    @BindView(R.id.shop_list_spinner)
    Spinner shopListSpinner;
    @BindView(R.id.input_date)
    EditText inputDate;
    @BindView(R.id.input_layout_date)
    TextInputLayout inputLayoutDate;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.goBttn)
    Button goBttn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.not_avlbl)
    TextView notAvlbl;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.attaindenceDetailRecyView)
    RecyclerView attaindenceDetailRecyView;
    AttendenceDetailPresenter attendenceDetailPresenter;
    private String dateStr;
    String status;
    private ArrayList<ShopModel> shopModelArrayList;
    private Calendar myCalendar;
    String currentDate, username;
    int numDays, dDay, dYear, dMonth;
    ShopModel sModel;
    DatePickerDialog.OnDateSetListener date;
    ToolbarTitleChangeListener listener;
    Context context;
    DatePickerDialog dDialog;
    private List<AttendenceDataItem> attendenceDataItemList;
    private AttendenceAdapter mAdapter;
    String vv = "0", outputtype = "false", userpwd = "1";
    /**
     * Looked up with findViewById rather than bound; setAttendenceDetail and handleErrorMessage
     * show either it or the list, never both.
     */
    private TextView errormessage;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException unless the host activity implements
        // ToolbarTitleChangeListener, and onCreateView needs it to set the title.
        listener = (ToolbarTitleChangeListener) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendence_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        listener.setToolbarTitle("RetailHub");
        errormessage = view.findViewById(R.id.errormessage);
        // Must run before getAttendenceDetail and before the dialog is built. It sets status,
        // sModel, myCalendar and the date listener; sModel only when the shop list has entries.
        getShopListAndOtherData();
        attendenceDataItemList = new ArrayList<>();
        getAttendenceDetail();
        setRecyclerView();
        // Created after the first request was already sent; getAttendenceDetail builds its own
        // presenter and does not read this field.
        attendenceDetailPresenter = new AttendenceDetailPresenterImpl(getActivity(), this);

        goBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptied before refetching so rows from the previous shop or date do not linger.
                attendenceDataItemList.clear();
                getAttendenceDetail();

            }
        });


        dDialog = new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        CommonUtils.setCalendarToCurrent(dDialog, myCalendar);
        CommonUtils.setMaxDate(dDialog);


        //Calendar
        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a date only updates the field and the shared date; data reloads when Go
                // is pressed.
                dDialog.show();
            }
        });


        return view;
    }

    /**
     * Reads the HR user name and password saved in Singleton, then sends the shop code, the date
     * text exactly as shown in the field, the coded status and the fixed string "true".
     */
    private void getAttendenceDetail() {
        String name = Singleton.getInstance().getValue(getActivity(), Singleton.key.HRUSERNAME.name());
        String pwd = Singleton.getInstance().getValue(getActivity(), Singleton.key.HRPASSWORD.name());
        // sModel is set only when the shop list had entries; without a shop nothing is fetched.
        if (sModel == null)
            return;
        String shopCode = sModel.getShopCode();
        String date = inputDate.getText().toString();
        String statusCode = getStatus(status);
        // A fresh presenter per request; its results still come back to this fragment because it
        // is passed as the view.
        AttendenceDetailPresenterImpl attendenceDetailPresenter = new AttendenceDetailPresenterImpl(getActivity(), this);
        attendenceDetailPresenter.getAttendenceDetail(name, pwd, shopCode, date, statusCode, "true");
    }

    /**
     * Maps the label case-insensitively to the code the request sends: Present gives 1, Absent 2,
     * Leave 3, any other label 21. For example "absent" yields "2". status must be non-null here.
     */
    private String getStatus(String status) {
        String sts;
        if (status.equalsIgnoreCase("Present")) {
            sts = "1";
        } else if (status.equalsIgnoreCase("Absent")) {
            sts = "2";
        } else if (status.equalsIgnoreCase("Leave")) {
            sts = "3";
        } else {
            sts = "21";
        }
        return sts;
    }

    /**
     * Sets only the layout manager and animator; the adapter is attached later by
     * setAttendenceDetail once data arrives.
     */
    private void setRecyclerView() {

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        attaindenceDetailRecyView.setLayoutManager(recyclerViewLayoutManager);
        attaindenceDetailRecyView.setItemAnimator(new DefaultItemAnimator());

    }

    private void getShopListAndOtherData() {

        // Without arguments, status, the shop list and sModel all stay unset, so
        // getAttendenceDetail returns early.
        if (getArguments() != null) {
            status = getArguments().getString("status");
            // A status of "Present" shows as "Present Status".
            textTitle.setText(status + " Status");
            // Stored but not shown; the field shows the shared shop date instead.
            dateStr = getArguments().getString("date");
            inputDate.setText(AttendenceChartFragment.getShopDate());
            setDate();
            shopModelArrayList = (ArrayList<ShopModel>) getArguments().getSerializable("shoplist");
            // The list is null when a key was tapped before the chart's shops came. The chart has
            // already brought the saved attendenceshopposition inside its list.
            if (shopModelArrayList != null && shopModelArrayList.size() > 0) {
                ArrayAdapter<ShopModel> dataAdapter = new ArrayAdapter<ShopModel>(context, R.layout.simple_spinner_item, shopModelArrayList);
                shopListSpinner.setAdapter(dataAdapter);
                // Restoring the saved index and reading sModel at that same index makes the first
                // request match the spinner.
                shopListSpinner.setSelection(Singleton.attendenceshopposition); //set position
                sModel = shopModelArrayList.get(Singleton.attendenceshopposition);
                shopListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        sModel = shopModelArrayList.get(i);
                        Log.i("TAG", "onItemSelected: " + Singleton.shopposition);
                        // Saving the index lets a later visit to this screen open on the same
                        // shop.
                        Singleton.attendenceshopposition = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            } else {
                // sModel stays null in this case, so no request is sent.
                Toast.makeText(getActivity(), "HrData not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife fields; needs onCreateView to have run, or unbinder is null.
        unbinder.unbind();
    }

    /**
     * Creates myCalendar at the current time and builds the listener that the dialog in
     * onCreateView is constructed with.
     */
    void setDate() {
        myCalendar = Calendar.getInstance();

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        inputDate.setText(AttendenceChartFragment.getShopDate());
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String dt;
                try {
                    // The picker's month is zero-based and MM prints it one-based, so monthOfYear
                    // 2 gives "03"; Locale.US keeps the digits ASCII on any device language.
                    dt = sdf.format(myCalendar.getTime());
                } catch (Exception e) {
                    dt = AttendenceChartFragment.getShopDate();
                    e.printStackTrace();
                }

                // When the pick equals the shared date only the field is reset; otherwise both
                // field and shared date change, so the chart sees the new day.
                if (AttendenceChartFragment.getShopDate().equals(dt)) {
                    inputDate.setText(AttendenceChartFragment.getShopDate());

                } else {
                    inputDate.setText(dt);
                    AttendenceChartFragment.setShopDate(dt);
                    Log.d("TAG", "onDateSetnew: " + AttendenceChartFragment.getShopDate());

                }

            }

        };
    }


    @Override
    public void setAttendenceDetail(List<AttendenceDataItem> attendenceDataItemList) {
        // Takes the presenter's list and builds a new adapter rather than notifying the old one.
        this.attendenceDataItemList = attendenceDataItemList;
        attaindenceDetailRecyView.setVisibility(View.VISIBLE);
        errormessage.setVisibility(View.GONE);
        mAdapter = new AttendenceAdapter(this.attendenceDataItemList);
        attaindenceDetailRecyView.setAdapter(mAdapter);

    }

    @Override
    public void handleErrorMessage(String s) {
        // Hides the list and shows the message in its place.
        attaindenceDetailRecyView.setVisibility(View.GONE);
        errormessage.setVisibility(View.VISIBLE);
        errormessage.setText(s);

    }

    @Override
    public void onBackPressed() {
        // Replaces the container with a new chart fragment instead of popping the back stack; the
        // chart gets the choices made here through the shared date and shop position.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new AttendenceChartFragment())
                .commit();
    }
}
