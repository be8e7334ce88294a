/*
 * Lists brand-wise figures for one shop on one date, fetched with Retrofit and paged ten rows at a
 * time in a RecyclerView. The shop list comes from the "data" argument and the date field from
 * SalePurchaseFragment's shared shop date. The spinner index is kept in Singleton.shopposition and
 * the shop's group code saved under "groupCode". getResultsData sends the request, puts a header
 * row before the returned details and hands them to setDetailAdapter for the first page;
 * EndlessRecyclerOnScrollListener then asks refreshDetailList for longer prefixes as the user
 * scrolls. Go resets the adapter and refetches, and the date picker only changes the date field
 * and shared date.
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
import com.lormenia.model.BrandBean;
import com.lormenia.model.BrandDetail;
import com.lormenia.model.ShopModel;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Constants;
import com.lormenia.utils.EndlessRecyclerOnScrollListener;
import com.lormenia.utils.Singleton;
import com.lormenia.view.BaseView;
import com.lormenia.view.adapter.DetailedListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BrandFragment extends Fragment implements BaseView, Constants {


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
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    private ArrayList<ShopModel> sModelList;
    private String dateStr;
    private DatePickerDialog dDialog;
    private ProgressDialog pd;
    private DetailedListAdapter mAdapter;
    private ApiEndpointInterface apiInterface;
    private Calendar myCalendar;
    @BindView(R.id.not_avlbl)
    TextView notAvlbl;
    @BindView(R.id.detail_lay)
    LinearLayout detailLay;
    ShopModel sModel;
    /**
     * Passed as maxPage to refreshDetailList, which only logs it.
     */
    private int lastPage = 0;
    private LinearLayoutManager layoutManager;
    private List<BrandDetail> brandList;

    /**
     * Row count of the last successful response including the header row; every page slice is
     * capped at it.
     */
    private int maxSize;
    /**
     * The latest response list with its header; onLoadMore slices pages from it, so each
     * successful fetch replaces what scrolling shows.
     */
    List<BrandDetail> dataList;
    private DatePickerDialog.OnDateSetListener date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments carrying "data" and "date"; null arguments throw here.
        sModelList = (ArrayList<ShopModel>) getArguments().get("data");
        dateStr = getArguments().getString("date");
        inputDate.setText(SalePurchaseFragment.getShopDate());
        // Sets sModel, which getResultsData below reads, and also sends a request of its own.
        setShopList(sModelList);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.title);
        mTitle.setText("BrandWise");


        // Creates myCalendar and the listener that the dialog below is built from.
        setDate();

        initAdapter();
        getResultsData(sModel);


        //Reload brand data
        goBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press builds a fresh empty list and adapter and replaces the scroll
                // listener.
                initAdapter();
                getResultsData(sModel);
            }
        });


        dDialog = new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        setMaxDate();

        // An empty date argument opens the dialog on today, anything else on that day; a null date
        // argument throws here.
        if (!dateStr.isEmpty()) {
            setSelectedDate(dDialog);
        } else {
            setCalendarToCurrent(dDialog);
        }


        //Calendar
        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dDialog.show();
            }
        });

        return view;
    }

    /**
     * Expects yyyy-MM-dd. DatePicker months are zero-based, so a month part of "03" becomes 2,
     * while 0 passes unchanged. Fewer than three parts or non-numeric parts throw.
     */
    private void setSelectedDate(DatePickerDialog dialog) {

        String[] dt = dateStr.split("-");
        int years = Integer.parseInt(dt[0]);
        Log.i("TAG", "setCalendarToCurrent: " + years);


        int month = Integer.parseInt(dt[1]);

        dialog.updateDate(years, month > 0 ? month - 1 : month, Integer.parseInt(dt[2])); // Jan = 1
    }

    /**
     * Caps the picker at today 23:59:59, so all of today stays selectable and no later day is.
     */
    private void setMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        dDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }


    /**
     * Builds a fresh empty brandList, adapter and layout manager; clearing old scroll listeners
     * keeps repeated Go presses from stacking paging listeners.
     */
    private void initAdapter() {
        brandList = new ArrayList<>();
        mAdapter = new DetailedListAdapter(brandList);
        layoutManager = new LinearLayoutManager(getActivity());
        detailList.setLayoutManager(layoutManager);
        detailList.setItemAnimator(new DefaultItemAnimator());
        detailList.setAdapter(mAdapter);
        // Since this is an infinite list, initialize the scroll listener
        detailList.clearOnScrollListeners();
        detailList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                Log.e("On scroll Size", String.valueOf(brandList.size()));
                // Each call rebuilds the adapter contents from the start of dataList, up to ten
                // rows per page number.
                refreshDetailList(dataList, page, lastPage);
            }
        });
    }

    private void showProgress() {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.show();

    }

    /**
     * Needs a non-empty list and a saved position inside it, or the get below throws.
     */
    private void setShopList(final ArrayList<ShopModel> sModelList) {
        ArrayAdapter<ShopModel> dataAdapter = new ArrayAdapter<ShopModel>(getActivity(), R.layout.simple_spinner_item, sModelList);
        shopListSpinner.setAdapter(dataAdapter);
        shopListSpinner.setSelection(Singleton.shopposition);
        Log.i("TAG", "setShopListPosition: " + Singleton.shopposition);

        sModel = sModelList.get(Singleton.shopposition);
        getResultsData(sModel);
        shopListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sModel = sModelList.get(position);
                // Saving groupCode on every pick keeps the stored group in step with the spinner;
                // the save after the listener covers the restored shop.
                Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());
                Log.i("TAG", "onItemSelected: " + Singleton.getInstance().getValue(getActivity(), "groupCode"));
                Singleton.shopposition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        //Save SelectedGrp
        Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());

    }


    void setDate() {

        myCalendar = Calendar.getInstance();

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        inputDate.setText(SalePurchaseFragment.getShopDate());

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String dt;
                try {
                    dt = sdf.format(myCalendar.getTime());
                } catch (Exception e) {
                    dt = SalePurchaseFragment.getShopDate();
                    e.printStackTrace();
                }

                if (SalePurchaseFragment.getShopDate().equals(dt)) {
                    inputDate.setText(SalePurchaseFragment.getShopDate());

                } else {
                    inputDate.setText(dt);
                    SalePurchaseFragment.setShopDate(dt);
                    Log.d("TAG", "onDateSetnew: " + SalePurchaseFragment.getShopDate());
                }
            }
        };

    }

    private void setCalendarToCurrent(DatePickerDialog dialog) {
        myCalendar = Calendar.getInstance();
        int years = myCalendar.get(Calendar.YEAR);
        Log.i("TAG", "setCalendarToCurrent: " + years);
        int month = myCalendar.get(Calendar.MONTH);
        int date = myCalendar.get(Calendar.DAY_OF_MONTH);
        dialog.updateDate(years, month, date);
    }


    /**
     * Builds the client from Singleton's dynamic IP and sends the saved IP, shop code, group code,
     * date text and user name; results arrive in the callback below.
     */
    private void getResultsData(ShopModel sModel) {
        apiInterface = new ApiClient().createService(Singleton.getInstance().dynamicIp(getActivity()));
        apiInterface.getBrandWise(Singleton.getInstance().getValue(getActivity(), "IP"),
                sModel.getShopCode(),
                sModel.getGroupCode(),
                inputDate.getText().toString(),
                Singleton.getInstance().getValue(getActivity(), "UserName"))
                .enqueue(new Callback<BrandBean>() {
                    @Override
                    public void onResponse(Call<BrandBean> call, Response<BrandBean> response) {
                        Log.d("reponse", String.valueOf(response.raw().request().url()));
                        // A missing body, as on an error status code, is routed to onFailure so
                        // the not-available text shows.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // When status is false nothing on screen changes, so the previous list
                        // stays visible.
                        if (response.body().getStatus()) {
                            dataList = response.body().getBrandDetails();
                            Log.i("TAG", "onResponse: " + dataList.size());

                            if (dataList.size() > 0) {
                                detailList.setVisibility(View.VISIBLE);
                                notAvlbl.setVisibility(View.GONE);
                                // Every returned row is marked a data row before the header goes
                                // in, so only index 0 stays false.
                                for (int k = 0; k < response.body().getBrandDetails().size(); k++) {
                                    dataList.get(k).setListElement(true);
                                }
                                BrandDetail header = new BrandDetail();
                                header.setListElement(false);
                                // Header at index 0; with 12 brands maxSize becomes 13.
                                dataList.add(0, header);
                                Log.i("TAG", "onResponse: listele" + dataList.get(0).isListElement);
                                maxSize = dataList.size();
                                Log.i("TAG", "onResponse: " + maxSize);
                                setDetailAdapter(dataList);
                            } else {
                                detailList.setVisibility(View.GONE);
                                notAvlbl.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BrandBean> call, Throwable t) {
                        Log.e("TAG", "onFailure: " + t.getMessage());
                        detailList.setVisibility(View.GONE);
                        notAvlbl.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void dismissProgress() {
        if (pd != null) {
            pd.dismiss();
        }
    }


    /**
     * With more than ten rows the first ten (header plus nine brands) are appended to brandList;
     * otherwise brandList is cleared and all rows copied. refreshDetailList then shows page one.
     */
    private void setDetailAdapter(List<BrandDetail> details) {

        Log.i("TAG", "setSubGroupsAdapter: " + maxSize);
        if (maxSize > 10) {
            brandList.addAll(details.subList(0, 10));
        } else {
            brandList.clear();
            brandList.addAll(details.subList(0, maxSize));
        }

        lastPage = 10;
        Log.i("TAG", "setSubGroupsAdapter:List Size " + brandList.size());
        refreshDetailList(details, 1, 1);
    }


    private void refreshDetailList(List<BrandDetail> details, int currentPage, int maxPage) {
        Log.i("TAG", "refreshList: " + maxPage + "-" + currentPage);

        ArrayList<BrandDetail> items = new ArrayList();

        // Each page widens the prefix by ten rows. With maxSize 25: page 1 shows 10 rows, page 2
        // shows 20, page 3 reaches 30 >= 25 and shows all 25.
        if ((currentPage * 10) >= maxSize) {
            items.addAll(details.subList(0, maxSize));
            Log.i("TAG", "refreshDetailList: size exceeded" + items.size());
        } else {
            Log.i("TAG", "refreshDetailList: " + details.subList(0, currentPage * 10));
            items.addAll(details.subList(0, currentPage * 10));
        }

        Log.i("TAG", "refreshList: items" + items.size());
        if (items.size() <= maxSize) {
            Log.i("TAG", "refreshDetailList:brandList size " + items.size());
            // The adapter receives a new list object on each page.
            mAdapter.swap(items);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pd != null) {
            // Cancels any dialog opened by showProgress so it does not outlive the view.
            pd.cancel();
        }
    }

    @Override
    public void showError(String error) {
        // Errors show as a CommonUtils popup over the activity.
        CommonUtils.showPopUp(getActivity(), error);
    }

}
