/*
 * Shows the group sales report for one date. On creation, and again on each Go tap, it saves the
 * date field into SalePurchaseFragment's static shop date and asks the presenter for that date's
 * report for the saved user name. The presenter then calls setGroupSalesData, which shows one card
 * per shop and a last card for the totals. Because the date goes through SalePurchaseFragment's
 * static getter and setter, a date picked on either screen is the one the other starts with.
 */
package com.lormenia.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.model.gpsalereport.GpSaleReportData;
import com.lormenia.model.gpsalereport.GroupSaleReportResponse;
import com.lormenia.presenter.GpSalesReportPresenterImpl;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Singleton;
import com.lormenia.view.GroupSalesView;
import com.lormenia.view.adapter.GpSalesReportAdapter;
import com.lormenia.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The day's sales of every shop of the user, a card each, and a last card with the totals. The
 * date is the dashboard's.
 */
public class GroupSalesReportFragment extends BaseFragment implements GroupSalesView, OnBackPressedListener {

    private EditText inputDate;
    private RecyclerView reportList;
    private GpSalesReportPresenterImpl presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_sales_report, container, false);
        inputDate = view.findViewById(R.id.input_date);
        reportList = view.findViewById(R.id.report_list);
        reportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        String date = SalePurchaseFragment.getShopDate();
        // An empty shared date falls back to today, formatted with CommonUtils.DATE_FORMAT, so the
        // first request always carries a date.
        inputDate.setText(date.isEmpty() ? CommonUtils.DATE_FORMAT.format(Calendar.getInstance().getTime()) : date);
        inputDate.setOnClickListener(v -> CommonUtils.pickDate(getActivity(), inputDate));
        // The presenter must exist before loadReport runs below, since loadReport calls it
        // straight away.
        presenter = new GpSalesReportPresenterImpl(getActivity(), this);
        view.findViewById(R.id.goBttn).setOnClickListener(v -> loadReport());
        loadReport();
        return view;
    }

    private void loadReport() {
        // The date is saved before the request is made, so the shared date changes even when no
        // answer comes back.
        SalePurchaseFragment.setShopDate(inputDate.getText().toString());
        presenter.getGpSalesReportData(inputDate.getText().toString(), Singleton.getInstance().getValue(getActivity(), "UserName"));
    }

    @Override
    public void setGroupSalesData(GroupSaleReportResponse response) {
        // Copying into a new list lets the totals card be appended without touching the response's
        // own list.
        List<GpSaleReportData> cards = new ArrayList<>(response.getSaleGrpReport());
        // TotalReport has the same JSON fields as a shop's row, so the totals become one more card.
        Gson gson = new Gson();
        // Gson copies only the JSON fields whose names match, so GpSaleReportData fields that
        // TotalReport lacks keep their default values.
        GpSaleReportData totalCard = gson.fromJson(gson.toJson(response.getTotalReport()), GpSaleReportData.class);
        cards.add(totalCard);
        reportList.setAdapter(new GpSalesReportAdapter(getActivity(), cards));
    }

    @Override
    public void onBackPressed() {
        // Popping the back stack returns to whichever fragment was shown before this one.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
