/*
 * Lists the accounts whose names match the "search" argument, fetched through the ledger presenter
 * with the saved user name and group code. From starts at the first day of the current month and
 * To at today; either can be changed through a picker that stops at today. Tapping an account
 * opens CustomerLedgerFragment with the account's code and name and the two dates as shown, on the
 * back stack so back returns here. A null or empty result hides the list and shows the
 * not-available text.
 */
package com.lormenia.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.model.AccountsDetail;
import com.lormenia.presenter.LedgerPresenterImpl;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.ItemPosClickListener;
import com.lormenia.utils.Singleton;
import com.lormenia.view.LedgerView;
import com.lormenia.view.adapter.LedgerAdapter;
import com.lormenia.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Accounts of the user's group whose name holds the "search" text, with From/To dates for the
 * statement that a tap on an account opens in CustomerLedgerFragment.
 */
public class AccountLedgerFragment extends BaseFragment implements LedgerView, ItemPosClickListener, OnBackPressedListener {

    /**
     * Handed to LedgerAdapter at creation; onItemClick reads the tapped account from it by
     * position.
     */
    private final List<AccountsDetail> accounts = new ArrayList<>();
    private LedgerAdapter mAdapter;
    private RecyclerView accountList;
    private TextView notAvailable;
    private EditText fromDate;
    private EditText toDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_ledger, container, false);
        accountList = view.findViewById(R.id.account_list);
        notAvailable = view.findViewById(R.id.not_avlbl);
        fromDate = view.findViewById(R.id.from_date);
        toDate = view.findViewById(R.id.to_date);
        Calendar calendar = Calendar.getInstance();
        // To is set to today first, then the same calendar moves to day 1; for example, on the
        // 17th of a month, From becomes the 1st of that month.
        toDate.setText(CommonUtils.DATE_FORMAT.format(calendar.getTime()));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        fromDate.setText(CommonUtils.DATE_FORMAT.format(calendar.getTime()));
        // pickDate opens on the date the field currently shows and writes the picked day back in
        // yyyy-MM-dd form.
        fromDate.setOnClickListener(v -> CommonUtils.pickDate(getActivity(), fromDate));
        toDate.setOnClickListener(v -> CommonUtils.pickDate(getActivity(), toDate));

        mAdapter = new LedgerAdapter(this, accounts);
        accountList.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountList.setAdapter(mAdapter);
        // The search starts as soon as the view is built; the arguments must be set, since
        // getArguments returning null would throw here.
        new LedgerPresenterImpl(getActivity(), this).getAccountLedger(
                Singleton.getInstance().getValue(getActivity(), "UserName"),
                Singleton.getInstance().getValue(getActivity(), "groupCode"),
                getArguments().getString("search"));
        return view;
    }

    @Override
    public void onSuccessLoadResults(List<AccountsDetail> accountsDetails) {
        // A null list counts as empty and is never passed to the adapter.
        boolean empty = accountsDetails == null || accountsDetails.isEmpty();
        notAvailable.setVisibility(empty ? View.VISIBLE : View.GONE);
        accountList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // On an empty result, the earlier rows stay in the adapter, but the list is hidden.
        if (!empty) {
            mAdapter.swap(accountsDetails);
        }
    }

    /**
     * pos counts the header slot, which is also the slot of the adapter's list.
     */
    @Override
    public void onItemClick(int pos) {
        AccountsDetail account = accounts.get(pos);
        Bundle bundle = new Bundle();
        // The numeric account code is turned into text for the bundle.
        bundle.putString("actCode", String.valueOf(account.getActCode()));
        bundle.putString("actName", account.getAccountName());
        // The dates are read at tap time, so a date picked after the search is still used.
        bundle.putString("sdate", fromDate.getText().toString());
        bundle.putString("edate", toDate.getText().toString());
        CustomerLedgerFragment fragment = new CustomerLedgerFragment();
        fragment.setArguments(bundle);
        // Added to the back stack under this name, so back or onBackPressed returns to this list.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("CustomerLedgerFragment").commit();
    }

    @Override
    public void onBackPressed() {
        // Pops the top back stack entry, which is the one this fragment's taps add; with an empty
        // stack this does nothing.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
