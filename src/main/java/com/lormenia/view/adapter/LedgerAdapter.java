/*
 * Shows account ledger entries in a RecyclerView: position 0 is a header titled "Account Ledger"
 * and every later position is a row with an account's name, type and balance. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the holder to setHeaderData or setData. swap refills the list given to the constructor in
 * place, putting a null at index 0 so list indexes match adapter positions. A tap on a row is
 * reported to the supplied listener with that row's position.
 */
package com.lormenia.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormenia.R;
import com.lormenia.model.AccountsDetail;
import com.lormenia.utils.ItemPosClickListener;

import java.util.List;

import static android.content.ContentValues.TAG;

public class LedgerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder call, which sets it from the parent; setData reads
     * its colours through it.
     */
    Context context;

    /**
     * Element 0 stands for the header and is never read as an AccountsDetail, so the list size
     * equals the number of positions.
     */
    List<AccountsDetail> mAccount;
    ItemPosClickListener mListener;
    /**
     * getItemViewType gives HEADER for position 0 and ROW otherwise. Both onCreateViewHolder
     * and onBindViewHolder switch on them.
     */
    private final int HEADER = 0;
    private final int ROW = 1;

    public LedgerAdapter(ItemPosClickListener listener,List<AccountsDetail> mAccount) {
        this.mAccount = mAccount;
        this.mListener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = null;
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Log.i(TAG, "onCreateViewHolder: "+viewType);

        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.item_header_account_report, parent, false);
                holder = new HeaderHolder(view);

                break;
            case ROW:
                view = inflater.inflate(R.layout.item_list_account, parent, false);
                holder = new MyViewHolder(view);

                break;
        }

        return holder;
    }

    /**
     * Clears and refills the existing list rather than replacing it, so the caller's list object
     * changes too. Example: swapping in three entries leaves [null, a, b, c], giving four
     * positions: the header and three rows.
     */
    public void swap(List datas) {
        if (mAccount != null) {
            mAccount.clear();
            // position 0 is reserved for the header row
            mAccount.add(0, null);
            mAccount.addAll(datas);
        }
        else {
            mAccount = datas;
        }
        // The list was changed in place, so every visible position has to be rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's stored view type is used rather than recomputing it from position, so each
        // cast below matches the class onCreateViewHolder built for that type.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case HEADER:
                setHeaderData((HeaderHolder) holder, position);
                break;
            case ROW:
                setData((MyViewHolder) holder, position);
                break;

        }
    }

    private void setHeaderData(HeaderHolder holder, int position) {
        holder.purchaseTitle.setText("Account Ledger");
        Log.i(TAG, "setHeaderData: onece");

    }

    private void setData(MyViewHolder holder, int position) {
        // Even positions get grey and odd ones white; since position 1 is the first row, rows go
        // white, grey at 2, white at 3.
        if (position % 2 == 0) {
            holder.customerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorGraylite));
        } else {
            holder.customerLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // position indexes mAccount directly, which lines up because index 0 holds the header
        // placeholder and position 1 is the first real entry.
        final AccountsDetail item = mAccount.get(position);

        Log.i(TAG, "setData111: onBind" + item.getAccountName());
        holder.textPurchaseValue.setText(item.getAccountName());
        // Joining with an empty string makes setText receive a string, whatever type the getter
        // returns.
        holder.netSaleQtyValue.setText(""+item.getAccountType());
        holder.netSaleValueValue.setText(""+item.getBalance());

        holder.moreData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position given to this bind to the listener; only the moreData area
                // carries the click handler.
                mListener.onItemClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mAccount.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the fields below, so they are set before any bind
     * call reaches setData.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_purchase_value)
        TextView textPurchaseValue;
        @BindView(R.id.customer_layout)
        LinearLayout customerLayout;
        @BindView(R.id.morePurchasedata)
        LinearLayout moreData;
        @BindView(R.id.netSaleQty_Value)
        TextView netSaleQtyValue;
        @BindView(R.id.netSaleValue_value)
        TextView netSaleValueValue;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Position 0 is HEADER; every other position is ROW.
     */
    @Override
    public int getItemViewType(int position) {

        if (position != 0) {
            return ROW;
        } else {

            return HEADER;
        }
    }

    /**
     * Only purchaseTitle is given text in setHeaderData; the other four views keep what the layout
     * gives them.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purchase_title)
        TextView purchaseTitle;
        @BindView(R.id.title_layout)
        RelativeLayout titleLayout;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.narration_tv)
        TextView narrationTv;
        @BindView(R.id.dr_tv)
        TextView drTv;


        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
