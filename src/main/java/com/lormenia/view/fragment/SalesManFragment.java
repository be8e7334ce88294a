/*
 * Shows per-salesman figures for one shop and date, fetched from a remote endpoint and listed in a
 * RecyclerView that grows ten rows at a time. onCreateView reads the shop list and initial date
 * from the fragment arguments, fills the shop spinner, prepares the adapter and date picker, and
 * requests data. The Go button rebuilds the adapter and requests again with the current shop and
 * date text. A successful response is kept in dataList with a header row inserted at the top, and
 * scrolling reveals further rows of it. The date is shared with SalePurchaseFragment through its
 * static shop-date accessors, and the selected shop index and group code are kept in Singleton.
 */
package com.lormenia.view.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.api.ApiClient;
import com.lormenia.api.ApiEndpointInterface;
import com.lormenia.model.SalesManBean;
import com.lormenia.model.SalesManDetail;
import com.lormenia.model.ShopModel;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Constants;
import com.lormenia.utils.EndlessRecyclerOnScrollListener;
import com.lormenia.utils.Singleton;
import com.lormenia.view.BaseView;
import com.lormenia.view.adapter.SalesManAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class SalesManFragment extends Fragment implements BaseView, Constants {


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

    @BindView(R.id.detail_lay)
    LinearLayout detailLay;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.not_avlbl)
    TextView notAvlbl;
    /**
     * Created in setDate, which must run before dDialog is built in onCreateView, or the dialog is
     * built without this callback.
     */
    private DatePickerDialog.OnDateSetListener date;
    private Calendar myCalendar;
    private DatePickerDialog dDialog;
    private ProgressDialog pd;
    private SalesManAdapter mAdapter;
    private List<SalesManDetail> salesManList;
    private LinearLayoutManager layoutManager;
    /**
     * Set to 10 after the first page is shown and passed on as maxPage, which refreshDetailList
     * only logs.
     */
    private int lastPage=0;

    private ApiEndpointInterface apiInterface;

    private ArrayList<ShopModel> sModelList;
    private String dateStr;
    /**
     * Row count of dataList including the inserted header, so a response of 24 salesmen gives 25;
     * every paging bound is measured against it.
     */
    private int maxSize;
    /**
     * Whole list from the last successful response, header first; the scroll listener pages
     * through it, so it must be set before any load-more event.
     */
    List<SalesManDetail>dataList;

    public SalesManFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this,view);

        // Needs arguments holding a ShopModel list under data and a non-null string under date; a
        // missing bundle or date value makes this method throw. The cast is unchecked, so the
        // element type is not verified here.
        sModelList = (ArrayList) getArguments().get("data");
        dateStr = getArguments().getString("date");
        // The field starts from the date shared with SalePurchaseFragment, not from dateStr;
        // dateStr only positions the picker below.
        inputDate.setText(SalePurchaseFragment.getShopDate());
        setShopList(sModelList);

        Toolbar myToolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv = myToolbar.findViewById(R.id.title);
        tv.setText("SalesManWise");
        // Order matters: setDate creates myCalendar and the listener used to build dDialog, and
        // initAdapter must precede getResultsData because a response writes into salesManList and
        // mAdapter.
        setDate();
        initAdapter();
        getResultsData(sModel);
        // Each press discards the shown rows by building a new adapter, then fetches for sModel
        // and whatever text inputDate holds, so a date picked in the dialog takes effect only
        // here.
        goBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAdapter();
                getResultsData(sModel);
            }
        });

        // Opens on today's date from myCalendar; the block below may move it to dateStr.
        dDialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        setMaxDate();

        // An empty dateStr leaves the picker on today; otherwise it is parsed as year-month-day.
        if(!dateStr.isEmpty()) {
            setSelectedDate(dDialog);
        }else {
            setCalendarToCurrent(dDialog);
        }

        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dDialog.show();
            }
        });


        return view;
    }
    private void setMaxDate() {
        // The bound is the last second of today, so the current day stays selectable while every
        // later day is blocked.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE,59);
        c.set(Calendar.SECOND,59);
        dDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
    }
    /**
     * Shop whose data is requested; set in setShopList from the saved position before the first
     * request and replaced on each spinner selection.
     */
    ShopModel sModel;
    /**
     * Each call replaces salesManList, mAdapter and the scroll listener, which pages through
     * dataList from the last response, not through salesManList.
     */
    private void initAdapter() {
        salesManList = new ArrayList<>();
        mAdapter = new SalesManAdapter(salesManList);
        layoutManager = new LinearLayoutManager(getActivity());
        detailList.setLayoutManager(layoutManager);
        detailList.setItemAnimator(new DefaultItemAnimator());
        detailList.setAdapter(mAdapter);

        // Removes the listener of the previous call so repeated Go presses do not stack listeners
        // that each page the list.
        detailList.clearOnScrollListeners();
        detailList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.e("On scroll Size", String.valueOf(salesManList.size()));
                // currentPage comes from EndlessRecyclerOnScrollListener; lastPage is passed only
                // for logging.
                refreshDetailList(dataList, currentPage,lastPage);
            }
        });

    }
    private void showProgress() {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.show();
    }

    private void setShopList(final ArrayList<ShopModel> sModelList) {
        ArrayAdapter<ShopModel> a = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, sModelList);
        shopListSpinner.setAdapter(a);
        // The index kept in Singleton must be a valid position in sModelList, or the get below
        // throws IndexOutOfBoundsException.
        shopListSpinner.setSelection(Singleton.shopposition);
        Log.i("TAG", "setShopListPosition1: "+ Singleton.shopposition);
        sModel = sModelList.get(Singleton.shopposition);
        // sModel must be assigned before this request, since getResultsData reads its shop and
        // group codes.
        getResultsData(sModel);
        shopListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only records the new shop and persists its group code and index; no request is
                // sent until Go is pressed.
                sModel = sModelList.get(i);
                Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());
                Log.i("TAG", "onItemSelected: " + Singleton.getInstance().getValue(getActivity(), "groupCode"));
                Singleton.shopposition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores the group code of the initially selected shop, so the saved value matches the
        // spinner even before any selection event.
        Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());
    }

    @Override
    public void showError(String errorCode) {
        CommonUtils.showPopUp(getActivity(),errorCode);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    void setDate() {
        myCalendar = Calendar.getInstance();

        // Locale.US keeps the digits ASCII whatever the device locale, giving the year-month-day
        // text that the request sends.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        inputDate.setText(SalePurchaseFragment.getShopDate());

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Starts from the current shared date, so if formatting fails the comparison below
                // finds no change.
                String formatted = SalePurchaseFragment.getShopDate();
                try {
                    formatted = sdf.format(myCalendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a changed date is written back to SalePurchaseFragment's shared value;
                // either way the field shows the chosen date, and no request is sent from here.
                if (SalePurchaseFragment.getShopDate().equals(formatted)) {

                    inputDate.setText(SalePurchaseFragment.getShopDate());

                } else {
                    inputDate.setText(formatted);
                    SalePurchaseFragment.setShopDate(formatted);
                    Log.d("TAG", "onDateSetnew: " + SalePurchaseFragment.getShopDate());

                }


            }
        };
    }
    /**
     * Replaces myCalendar with a new instance; the date listener reads the field, so later picks
     * are written into this one.
     */
    private void setCalendarToCurrent(DatePickerDialog datePickerDialog) {
        myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        Log.i("TAG", "setCalendarToCurrent: "+ year);
        datePickerDialog.updateDate(year, myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Expects at least three dash-separated numeric parts; fewer parts or non-digits throw. The
     * month part is 1-based, so 03 becomes Calendar index 2, while 0 is passed through unchanged.
     */
    private void setSelectedDate(DatePickerDialog datePickerDialog) {
        String[] strDate = dateStr.split("-");
        int year = Integer.parseInt(strDate[0]);
        Log.i("TAG", "setCalendarToCurrent: "+ year);

        int month = Integer.parseInt(strDate[1]);
        if (month > 0)
            month = month - 1;

        int day = Integer.parseInt(strDate[2]);
        datePickerDialog.updateDate(year, month, day);
    }

    private void getResultsData(ShopModel shopModel) {
        // A new service is built for every request from the address Singleton currently resolves,
        // so a changed address applies to the next fetch.
        apiInterface = new ApiClient().createService(Singleton.getInstance().dynamicIp(getActivity()));
        Call<SalesManBean> call = apiInterface.getSalesManWise(Singleton.getInstance().getValue(getActivity(), "IP"),
                shopModel.getShopCode(), shopModel.getGroupCode(), inputDate.getText().toString(), Singleton.getInstance().getValue(getActivity(), "UserName"));
        call.enqueue(new Callback<SalesManBean>() {



                         @Override
            public void onResponse(Call<SalesManBean> call, Response<SalesManBean> salesResponse) {
                // A null body, as Retrofit gives for a non-2xx reply, is routed to onFailure so
                // both paths show the not-available text.
                if (salesResponse.body() == null) {
                    onFailure(call, new HttpException(salesResponse));
                    return;
                }

                // When status is false nothing in the view changes, so the previous rows or
                // message stay visible.
                if(salesResponse.body().getStatus()) {

                    dataList = salesResponse.body().getSalesManDetails();
                    Log.i("TAG", "onResponse: " + dataList.size());
                    if(dataList.size() > 0) {
                        detailList.setVisibility(View.VISIBLE);
                        notAvlbl.setVisibility(View.GONE);

                        for (int i = 0; i < salesResponse.body().getSalesManDetails().size(); i++) {
                            // Every server row is flagged as a list element, leaving the header
                            // added next as the only row flagged false.
                            dataList.get(i).setListElement(true);
                        }

                        // header row at the top of the list
                        SalesManDetail header = new SalesManDetail();
                        header.setListElement(false);
                        // Inserting at index 0 shifts every row by one, so maxSize below counts
                        // the header too.
                        dataList.add(0, header);
                        Log.i("TAG", "onResponse: listele" +dataList.get(0).isListElement);
                        maxSize = dataList.size();
                        Log.i("TAG", "onResponse: " +maxSize);
                        setDetailAdapter(dataList);
                    }else{
                        detailList.setVisibility(View.GONE);
                        notAvlbl.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<SalesManBean> call, Throwable t) {
                Log.e("TAG", "onFailure: "+t.getMessage() );
                detailList.setVisibility(View.GONE);
                notAvlbl.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Does nothing if showProgress never ran.
     */
    private void dismissProgress() {
        if (pd != null) {
            pd.dismiss();
        }
    }
    private void setDetailAdapter(List<SalesManDetail> list) {
        Log.i("TAG", "setSubGroupsAdapter: "+maxSize);
        // With more than ten rows the first ten are appended without clearing, which relies on
        // salesManList being empty as initAdapter leaves it; otherwise the whole list replaces its
        // contents.
        if(maxSize > 10){
            salesManList.addAll(list.subList(0, 10));
        }else {
            salesManList.clear();
            salesManList.addAll(list.subList(0, maxSize));
        }
        lastPage = 10;
        Log.i("TAG", "setSubGroupsAdapter:List Size "+salesManList.size());
        // Page 1 shows rows 0 to 9, or every row when there are ten or fewer.
        refreshDetailList(list,1,1);
    }

    /**
     * The details parameter is the full list, which must hold at least maxSize entries; maxPage
     * is only logged.
     */
    private void refreshDetailList(List<SalesManDetail> details, int currentPage, int maxPage) {

        Log.i("TAG", "refreshList: "+maxPage+"-"+currentPage);
        final List<SalesManDetail> items = new ArrayList<SalesManDetail>();
        // pages of 10 rows
        int loadPager = currentPage * 10;
        // With maxSize 25: page 1 gives loadPager 10 and 10 rows, page 2 gives 20, page 3 gives
        // 30, which reaches maxSize, so all 25 rows are shown.
        if(loadPager >= maxSize) {
            items.addAll(details.subList(0,maxSize));
            Log.i("TAG", "refreshDetailList: size exceeded"+items.size());
        } else {
            Log.i("TAG", "refreshDetailList: "+details.subList(0, loadPager));
            items.addAll(details.subList(0, loadPager));
        }






        Log.i("TAG", "refreshList: items" + items.size());

            // Both branches above leave items at most maxSize long, so every call swaps the
            // adapter onto this new list rather than salesManList.
            if (items.size() <= maxSize) {
                Log.i("TAG", "refreshDetailList:brandList size " + items.size());
                mAdapter.swap(items);
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a dialog from showProgress that is still open, so it does not outlive the
        // fragment's views.
        if (pd != null) {
            pd.cancel();
        }
    }
}
