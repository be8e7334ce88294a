/*
 * Shows sub-group results for one shop and one date in a RecyclerView that grows ten rows at a
 * time as the user scrolls. The results come from a server whose address comes from Singleton. The
 * shop list and a starting date arrive in the fragment arguments. Picking a shop or a date only
 * updates shared state (Singleton's shop position and group code, and SalePurchaseFragment's shop
 * date); the Go button resets the list and sends a new request. A successful response is kept in
 * dataList with a placeholder entry at index 0, and refreshDetailList hands the adapter a prefix
 * of it sized by the page number, while an empty result, a missing body or a network failure hides
 * the list and shows the not-available text.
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
import com.lormenia.model.GrpSubGrpDetail;
import com.lormenia.model.ShopModel;
import com.lormenia.model.SubGrpBEan;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Constants;
import com.lormenia.utils.EndlessRecyclerOnScrollListener;
import com.lormenia.utils.Singleton;
import com.lormenia.view.BaseView;
import com.lormenia.view.adapter.GroupWiseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SubGroupFragment extends Fragment implements BaseView, Constants {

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
     * The shop whose shop code and group code go into each request; the spinner sets it and the Go
     * button reads it.
     */
    ShopModel sModel;
    private ProgressDialog pd;
    private LinearLayoutManager layoutManager;
    private Calendar myCalendar;
    private ArrayList<ShopModel> sModelList;
    private String dateStr;
    private DatePickerDialog dDialog;
    private int lastPage = 0;
    /**
     * Backing list given to the adapter when it is created; each initAdapter call replaces it with
     * a new empty list.
     */
    private List<GrpSubGrpDetail> sbGrpList;
    private ApiEndpointInterface apiInterface;
    /**
     * Full result of the latest successful response, including the placeholder at index 0; the
     * scroll listener pages through it.
     */
    List<GrpSubGrpDetail> dataList;
    /**
     * Length of dataList including the placeholder, and the upper bound for every page slice.
     */
    private int maxSize;
    private GroupWiseAdapter mAdapter;

    /**
     * Built in setDate and passed to the dialog constructor, so it must exist before dDialog is
     * created.
     */
    private DatePickerDialog.OnDateSetListener date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, rootView);
        // The arguments must carry the shop list under "data" and a date string under "date"; the
        // list fills the spinner and the string picks the dialog's starting day.
        sModelList = (ArrayList<ShopModel>) this.getArguments().get("data");
        dateStr = getArguments().getString("date");
        // The request sends this field's text, not dateStr, so it starts from the shared shop
        // date.
        inputDate.setText(SalePurchaseFragment.getShopDate());
        setShopList(sModelList);
        ((TextView) ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.title)).setText("SubGroupWise");
        // setDate must run before the dialog below is built, because it creates both myCalendar
        // and the listener passed to the constructor.
        setDate();
        // Retrofit delivers callbacks later on the main thread, so this runs before any response
        // and setDetailAdapter finds sbGrpList and mAdapter in place.
        initAdapter();
        getResultsData(sModel);
        goBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the rows shown so far and builds a fresh list and adapter, then
                // requests data for the current shop and the date in the text field.
                initAdapter();
                getResultsData(sModel);
            }
        });
        dDialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Needs dDialog, so it follows the construction.
        setMaxDate();
        // A non-empty date argument preselects that day in the dialog; otherwise the dialog opens
        // on today.
        if (!dateStr.isEmpty())
            setSelectedDate(dDialog);
        else
            setCalendarToCurrent(dDialog);
        //set on listener for date text view
        inputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dDialog.show();
            }
        });
        return rootView;
    }

    /**
     * Each call replaces sbGrpList, mAdapter and the layout manager and reinstalls the
     * endless-scroll listener.
     */
    private void initAdapter() {
        sbGrpList = new ArrayList<>();
        mAdapter = new GroupWiseAdapter(sbGrpList);
        layoutManager = new LinearLayoutManager(getActivity());
        detailList.setLayoutManager(layoutManager);
        detailList.setItemAnimator(new DefaultItemAnimator());
        detailList.setAdapter(mAdapter);

        // Without this, repeated Go presses would stack listeners, and each of them would load
        // pages.
        detailList.clearOnScrollListeners();
        detailList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.e("On scroll Size", String.valueOf(sbGrpList.size()));
                // Page n from the listener shows the first n*10 entries of dataList.
                refreshDetailList(dataList, current_page, lastPage);
            }

        });
    }

    /**
     * Caps the picker at 23:59:59 today, so no future day can be chosen.
     */
    private void setMaxDate() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        dDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }

    private void showProgress() {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Restores the last selected shop from Singleton.shopposition, which must be a valid index
     * into modelList or get throws. It then requests data for that shop. Later selections only
     * record the shop, its position and its group code; a new request waits for Go.
     */
    private void setShopList(ArrayList<ShopModel> modelList) {
        ArrayAdapter<ShopModel> adapter = new ArrayAdapter<ShopModel>(getActivity(),
                R.layout.simple_spinner_item, modelList);
        shopListSpinner.setAdapter(adapter);
        shopListSpinner.setSelection(Singleton.shopposition);
        sModel = modelList.get(Singleton.shopposition);
        getResultsData(sModel);
        shopListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sModel = modelList.get(position);

                Singleton.getInstance().saveValue(getActivity(), "groupCode", sModel.getGroupCode());
                Log.i("TAG", "onItemSelected: " + Singleton.getInstance().getValue(getActivity(), "groupCode"));
                Singleton.shopposition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the initial shop's group code, so the saved value matches the shown shop before
        // the user picks one.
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
                // Starts from the shared date, so if formatting fails the field keeps that date.
                String strDat = SalePurchaseFragment.getShopDate();
                try {
                    strDat = sdf.format(myCalendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shared date changes only when the picked day differs from it; picking a date
                // never sends a request.
                if (SalePurchaseFragment.getShopDate().equals(strDat)) {
                    inputDate.setText(SalePurchaseFragment.getShopDate());
                } else {
                    inputDate.setText(strDat);
                    SalePurchaseFragment.setShopDate(strDat);
                    Log.d("TAG", "onDateSetnew: " + SalePurchaseFragment.getShopDate());
                }
            }

        };

    }

    private void setCalendarToCurrent(DatePickerDialog dDialog) {
        myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        Log.i("TAG", "setCalendarToCurrent: " + year);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        dDialog.updateDate(year, month, day);
    }

    /**
     * Splits dateStr on hyphens as year, month and day, and converts the 1-based month to
     * Calendar's 0-based month; for example, a month part "03" gives 2.
     */
    private void setSelectedDate(DatePickerDialog dDialog) {
        String[] dateSplit = dateStr.split("-");
        int year = Integer.parseInt(dateSplit[0]);
        Log.i("TAG", "setCalendarToCurrent: " + year);
        int month = Integer.parseInt(dateSplit[1]);
        if (month > 0)
            month = month - 1;
        int day = Integer.parseInt(dateSplit[2]);
        dDialog.updateDate(year, month, day);
    }

    private void getResultsData(ShopModel sModel) {
        // Rebuilds the service for each request from Singleton's dynamic address. The stored IP
        // and UserName values are sent together with the shop code, the group code and the field's
        // text.
        apiInterface = new ApiClient().createService(Singleton.getInstance().dynamicIp(getActivity()));
        Call<SubGrpBEan> subGrpBEanCall = apiInterface.getSubGroupWise(Singleton.getInstance().getValue(getActivity(),
                "IP"),
                sModel.getShopCode(), sModel.getGroupCode(), inputDate.getText().toString(),
                Singleton.getInstance().getValue(getActivity(), "UserName"));
        subGrpBEanCall.enqueue(new Callback<SubGrpBEan>() {
            @Override
            public void onResponse(Call<SubGrpBEan> call, Response<SubGrpBEan> response) {
                Log.d("reponse", String.valueOf(response.raw().request().url()));
                // A response without a body, such as an HTTP error, goes through onFailure and
                // shows the not-available text.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // When the status is false, the screen is left as it was.
                if (response.body().getStatus()) {
                    dataList = response.body().getGrpSubGrpDetails();
                    Log.i("TAG", "onResponse: " + dataList.size());
                    if (dataList.size() > 0) {
                        detailList.setVisibility(View.VISIBLE);
                        notAvlbl.setVisibility(View.GONE);
                        // Marks every real row true before the placeholder is inserted, so only
                        // index 0 is false.
                        for (int i = 0; i < response.body().getGrpSubGrpDetails().size(); i++) {
                            dataList.get(i).setListElement(true);
                        }
                        GrpSubGrpDetail empty = new GrpSubGrpDetail();
                        empty.setListElement(false);
                        // Inserting at index 0 shifts the rows down; for example, 25 results
                        // become 26 entries and maxSize becomes 26.
                        dataList.add(0, empty);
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
            public void onFailure(Call<SubGrpBEan> call, Throwable t) {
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
     * The parameter shadows the RecyclerView field and holds the result list. Above ten entries,
     * the first ten are appended to the list initAdapter just made; otherwise the list is replaced
     * by all entries. Page 1 is then swapped into the adapter.
     */
    private void setDetailAdapter(List<GrpSubGrpDetail> detailList) {
        Log.i("TAG", "setSubGroupsAdapter: " + maxSize);
        if (maxSize > 10) {
            sbGrpList.addAll(detailList.subList(0, 10));
        } else {
            sbGrpList.clear();
            sbGrpList.addAll(detailList.subList(0, maxSize));
        }
        lastPage = 10;
        Log.i("TAG", "setSubGroupsAdapter:List Size " + sbGrpList.size());
        refreshDetailList(detailList, 1, 1);
    }

    //refresh the item with pagination
    private void refreshDetailList(List<GrpSubGrpDetail> subGrpLists, int current_page, int lastPage) {
        Log.i("TAG", "refreshList: " + lastPage + "-" + current_page);
        ArrayList<GrpSubGrpDetail> items = new ArrayList<>();
        // With maxSize 26, page 1 gives 10 entries and page 2 gives 20; page 3 gives 30, which is
        // at least 26, so all 26 are shown, and later pages stay at 26.
        int newSize = current_page * 10;
        if (newSize >= maxSize) {
            items.addAll(subGrpLists.subList(0, maxSize));
            Log.i("TAG", "refreshDetailList: size exceeded" + items.size());
        } else {
            Log.i("TAG", "refreshDetailList: " + subGrpLists.subList(0, newSize));
            items.addAll(subGrpLists.subList(0, newSize));
        }
        Log.i("TAG", "refreshList: items" + items.size());
        if (items.size() <= maxSize) {
            Log.i("TAG", "refreshDetailList:sbGrpList size " + items.size());
            // The adapter receives a new list on each call, so the rows grow by replacement rather
            // than by appending.
            mAdapter.swap(items);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a dialog created by showProgress, so it does not outlive the view.
        if (pd != null) {
            pd.cancel();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {
        // Shows the message as a popup over the host activity.
        CommonUtils.showPopUp(getActivity(), msg);
    }
}
