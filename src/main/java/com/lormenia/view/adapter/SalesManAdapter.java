/*
 * Shows per-salesman sales figures in a RecyclerView: a header titled "SalesManWise" with column
 * captions, then rows giving name, net sale quantity and value, average bill price and average
 * price. getItemViewType marks position 0 as the header; onCreateViewHolder inflates item_header
 * or detail_row_copy to match, and onBindViewHolder casts the holder and fills it through
 * setHeaderData or setData. The list is shared with whoever passed it in, and swap refills it in
 * place. A row is filled only when its entry's isListElement flag is set.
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
import com.lormenia.model.SalesManDetail;

import java.util.List;

import static android.content.ContentValues.TAG;

/**
 * Shows a header at position 0 and one salesman row for each later position. No placeholder is
 * inserted, so mSalesMen's element 0 fills the header slot and is never shown as a row.
 */
public class SalesManAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until onCreateViewHolder first runs; setData needs it for the background colours.
     */
    Context context;
    List<SalesManDetail> mSalesMen;
    private final int HEADER = 0;
    private final int ROW = 1;

    public SalesManAdapter(List<SalesManDetail> mSalesMen) {
        this.mSalesMen = mSalesMen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = null;
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Log.i(TAG, "onCreateViewHolder: " + viewType);

        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.item_header, parent, false);
                holder = new HeaderHolder(view);

                break;
            case ROW:
                view = inflater.inflate(R.layout.detail_row_copy, parent, false);
                holder = new MyViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * clear and addAll keep the same list object, so the caller's reference sees the new entries.
     * Example: swapping in three entries gives three positions, a header and two rows.
     */
    public void swap(List datas) {
        if (mSalesMen != null) {
            mSalesMen.clear();
            mSalesMen.addAll(datas);
        }
        else {
            mSalesMen = datas;
        }
        // The list was changed in place, so every visible position has to be rebound.
        notifyDataSetChanged();
    }

    /**
     * Position 0 is HEADER; every other position is ROW.
     */
    @Override
    public int getItemViewType(int position) {
        SalesManDetail item = mSalesMen.get(position);

        if (position != 0) {
            return ROW;
        } else {

            return HEADER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's stored view type, which onCreateViewHolder paired with the
        // matching holder class, so each cast holds.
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
        holder.purchaseTitle.setText("SalesManWise");
        Log.i(TAG, "setHeaderData: onece");
        // The newline puts "Name" on a second line of the filter label.
        holder.filter.setText("SalesMan \n Name");

    }

    private void setData(MyViewHolder holder, int position) {
        SalesManDetail item = mSalesMen.get(position);

        // Only entries with isListElement set are drawn; for any other entry no view of the holder
        // is touched.
        if (mSalesMen.get(position).isListElement) {
            // Example: position 1, the first row, is odd and gets white, position 2 gets grey; the
            // colour is set on the morePurchasedata row container.
            if (position % 2 == 0) {
                holder.morePurchasedata.setBackgroundColor(context.getResources().getColor(R.color.colorGraylite));
            } else {
                holder.morePurchasedata.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            Log.i(TAG, "setData111: onBind" + item.getSalesmanName());
            holder.textPurchaseValue.setText(item.getSalesmanName());
            // Joining with an empty string turns each figure into text, so setText gets a string
            // whatever type the getter returns.
            holder.netSaleQtyValue.setText(""+item.getNetSaleQty());
            holder.netSaleValueValue.setText(""+item.getNetSaleValue());
            holder.AvgBillpriceValue.setText(""+item.getAvgBillprice());
            holder.avgPriceValue.setText(""+item.getAvgPrice());

        }

    }


    @Override
    public int getItemCount() {
        // Every entry counts, including element 0, which takes the header position.
        return mSalesMen.size();
    }

    /**
     * Holder for a data row; ButterKnife.bind in the constructor fills its fields through the
     * matching view-binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_purchase_value)
        TextView textPurchaseValue;

        @BindView(R.id.netSaleQty_Value)
        TextView netSaleQtyValue;
        @BindView(R.id.netSaleValue_value)
        TextView netSaleValueValue;
        @BindView(R.id.AvgBillprice_value)
        TextView AvgBillpriceValue;
        @BindView(R.id.avgPrice_value)
        TextView avgPriceValue;

        @BindView(R.id.morePurchasedata)
        LinearLayout morePurchasedata;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for the header; setHeaderData gives text only to purchaseTitle and filter, and the
     * other captions keep what the layout gives them.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purchase_title)
        TextView purchaseTitle;
        @BindView(R.id.title_layout)
        RelativeLayout titleLayout;
        @BindView(R.id.filter)
        TextView filter;
        @BindView(R.id.NetSaleQtyTitle)
        TextView NetSaleQtyTitle;
        @BindView(R.id.NetSaleValueTitle)
        TextView NetSaleValueTitle;
        @BindView(R.id.AvgBillpriceTitle)
        TextView AvgBillpriceTitle;
        @BindView(R.id.AvgPriceTitle)
        TextView AvgPriceTitle;


        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
