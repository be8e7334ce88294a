/*
 * Shows one account's ledger statement in a list and passes the loaded entries to the hosting
 * activity. onCreateView binds the views and builds the empty list and adapter. It then asks a
 * presenter to fetch the statement using the account code and date range from the arguments plus a
 * stored group code. The presenter answers through onSuccessLoadResults or showError. A non-empty
 * result fills the adapter, goes to the activity's listener with the dates, and replaces a
 * class-wide static list; an empty result swaps the list for a "not available" text.
 */
package com.lormenia.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormenia.R;
import com.lormenia.interfaces.CustomerLdegerListener;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.model.LedDetail;
import com.lormenia.presenter.CustomerLedgerPresenter;
import com.lormenia.presenter.CustomerLedgerPresenterImpl;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.Singleton;
import com.lormenia.view.CustomerLedgerView;
import com.lormenia.view.adapter.CustomerLedgerAdapter;
import com.lormenia.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerLedgerFragment extends BaseFragment implements CustomerLedgerView, OnBackPressedListener {
    @BindView(R.id.customer_ledger_list)
    RecyclerView customerLedgerList;
    Unbinder unbinder;
    private ArrayList<LedDetail> customerledgerDetail;
    private CustomerLedgerAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    CustomerLedgerPresenter mPresenter;
    CustomerLdegerListener customerLdegerListener;
    /**
     * The list is static, so it outlives any one fragment. Each onCreateView resets it to a new
     * empty list, and it is later pointed at the latest non-empty result.
     */
    public static List<LedDetail> ledDetailListFromApi;

    @BindView(R.id.na_tv)
    TextView naTv;
    /**
     * These default to empty, so the listener receives "" rather than null when a date argument is
     * missing; the presenter call still gets the raw argument values.
     */
    String startdate = "",endDate = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_ledger, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs after binding because it configures customerLedgerList, and it reads the
        // "actName" argument.
        initRecyclerList();
        mPresenter = new CustomerLedgerPresenterImpl(getActivity(), this);
        ledDetailListFromApi= new ArrayList<>();
        if (getArguments().getString("sdate") != null){
            startdate = getArguments().getString("sdate");

        }
        if (getArguments().getString("edate") != null){
            endDate = getArguments().getString("edate");

        }
        Log.d("Datess",startdate+" : "+endDate);
        mPresenter.getLedgerStmt(
                getArguments().getString("actCode"),
                getArguments().getString("sdate"),
                getArguments().getString("edate"),
                Singleton.getInstance().getValue(getActivity(), "groupCode"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CustomerLdegerListener, or this cast throws
        // ClassCastException when the fragment attaches.
        customerLdegerListener = (CustomerLdegerListener) context;
    }

    private void initRecyclerList() {
        customerledgerDetail = new ArrayList<>();
        mAdapter = new CustomerLedgerAdapter(customerledgerDetail, getArguments().getString("actName"));
        layoutManager = new LinearLayoutManager(getActivity());
        customerLedgerList.setLayoutManager(layoutManager);
        customerLedgerList.setItemAnimator(new DefaultItemAnimator());
        customerLedgerList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onSuccessLoadResults(List<LedDetail> customerlegdetailList) {
        Log.i("ContentValues", "onSuccessLoadResults: " + customerlegdetailList.size());
        if ((customerlegdetailList.size() > 0)) {
            mAdapter.swap(customerlegdetailList);

        } else {
            // Nothing is swapped into the adapter on this path, so the hidden list keeps whatever
            // entries it held before.
            naTv.setVisibility(View.VISIBLE);
            customerLedgerList.setVisibility(View.GONE);
        }
        // The listener and the shared static list are updated for every non-empty statement.
        if(customerlegdetailList.size()>0){
            customerLdegerListener.getCustomerLedgerList(customerlegdetailList,startdate,endDate);
            // This empties the list object the static field held until now, before the field is
            // pointed at the new response list.
            ledDetailListFromApi.clear();
            ledDetailListFromApi=customerlegdetailList;
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        CommonUtils.showPopUp(getActivity(), message);
    }

    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
