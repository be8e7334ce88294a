/*
 * Shows an account's ledger statement as one header row with the account name, followed by one row
 * per entry. Adapter position 0 is the header, so each entry sits one slot after its list index
 * and the item count is the list size plus one. swap replaces the held list's contents in place
 * and redraws every row.
 */
package com.lormenia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormenia.R;
import com.lormenia.model.LedDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A header row with the account name, then one row per ledger entry: date, bill no, narration,
 * debit, credit and balance.
 */
public class CustomerLedgerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int HEADER = 0;
    private static final int ROW = 1;
    /**
     * The list given to the constructor is kept and changed in place by swap, so the caller's list
     * changes too.
     */
    private final ArrayList<LedDetail> ledDetails;
    private final String actName;

    public CustomerLedgerAdapter(ArrayList<LedDetail> ledDetails, String actName) {
        this.ledDetails = ledDetails;
        this.actName = actName;
    }

    /**
     * datas must be a different list from ledDetails, because clear runs before addAll and would
     * empty both.
     */
    public void swap(List<LedDetail> datas) {
        ledDetails.clear();
        ledDetails.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; for example, with 3 entries, positions 1 to 3 are rows.
        return position == 0 ? HEADER : ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            View view = inflater.inflate(R.layout.item_header_account_report, parent, false);
            ((TextView) view.findViewById(R.id.purchase_title)).setText(actName);
            // The layout's column titles are the account list's; the rows below have their own.
            ((View) view.findViewById(R.id.date_tv).getParent()).setVisibility(View.GONE);
            // An anonymous holder is enough because the header's text is set once here and never
            // rebound.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new RowHolder(inflater.inflate(R.layout.item_customer_ledger, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is skipped because its name was set when it was created.
        if (holder instanceof RowHolder) {
            // Shifts by one for the header, so position 1 shows entry 0.
            LedDetail item = ledDetails.get(position - 1);
            RowHolder row = (RowHolder) holder;
            row.date.setText(item.getBillDate());
            row.billNo.setText(item.getBillNum());
            row.narration.setText(item.getNarration());
            // The amounts go through String.valueOf, so no number formatting is applied.
            row.debit.setText(String.valueOf(item.getDrAmount()));
            row.credit.setText(String.valueOf(item.getCrAmount()));
            row.balance.setText(String.valueOf(item.getBalance()));
        }
    }

    @Override
    public int getItemCount() {
        // Even an empty list gives 1, so the header always shows.
        return ledDetails.size() + 1;
    }

    class RowHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView billNo;
        TextView narration;
        TextView debit;
        TextView credit;
        TextView balance;

        RowHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date_tv);
            billNo = view.findViewById(R.id.bill_no_tv);
            narration = view.findViewById(R.id.narration_tv);
            debit = view.findViewById(R.id.dr_tv);
            credit = view.findViewById(R.id.cr_tv);
            balance = view.findViewById(R.id.balance_tv);
        }
    }
}
