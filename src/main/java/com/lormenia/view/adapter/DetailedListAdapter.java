/*
 * Shows a list of BrandDetail items in a RecyclerView as one header row followed by data rows.
 * getItemViewType marks position 0 as HEADER and each later position as ROW. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes the holder to setHeaderData or
 * setData. The header takes fixed titles, so the element at index 0 fills the header slot and its
 * own values are never shown. onCreateViewHolder stores the parent's Context, which setData reads
 * to resolve row colours, and swap replaces the contents and redraws every row.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormenia.R;
import com.lormenia.model.BrandDetail;

import java.util.List;

public class DetailedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list whose size is the row count, header included. swap adopts a new list only when
     * this is null; otherwise it refills this same list object.
     */
    List<BrandDetail> mBrand;
    Context context;
    /**
     * View-type codes returned by getItemViewType and matched in the switches of
     * onCreateViewHolder and onBindViewHolder.
     */
    private final int HEADER = 0;
    private final int ROW = 1;

    public DetailedListAdapter(List<BrandDetail> mBrand) {
        this.mBrand = mBrand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for setData, which resolves colours through it; a holder is created before it is
        // bound, so this is set before its first use.
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        Log.i("ContentValues", "onCreateViewHolder: " + viewType);
        // Only HEADER and ROW come from getItemViewType, so only these two layouts are
        // inflated.
        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.item_header, parent, false);
                viewHolder = new HeaderHolder(view);
                break;
            case ROW:
                view = inflater.inflate(R.layout.detail_row_copy, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the shown items, then redraws everything through notifyDataSetChanged. When a list
     * already exists, it is cleared and refilled in place, so other code holding that list sees
     * the change; only when it is null is items adopted directly. The raw List type means the
     * elements are not checked as BrandDetail here.
     */
    public void swap(List items) {
        if (mBrand != null) {
            mBrand.clear();
            mBrand.addAll(items);
        } else {
            mBrand = items;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // mBrand.get runs for every position, so a position past the end of the list throws
        // IndexOutOfBoundsException before a type is chosen.
        BrandDetail h = mBrand.get(position);
        // The first row is always the header.
        switch (position) {
            case 0:
                return HEADER;
            default:
                return ROW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch uses the holder's own view type, which matches the layout inflated for it, so
        // the casts below hold.
        switch (holder.getItemViewType()) {
            case HEADER:
                setHeaderData((HeaderHolder) holder, position);
                break;
            case ROW:
                setData((MyViewHolder) holder, position);
                break;
        }

    }

    /**
     * Fills only the title and the filter label with fixed strings, and the "\n" splits the label
     * over two lines. pos is not read. The other title views keep the text from the layout.
     */
    private void setHeaderData(final DetailedListAdapter.HeaderHolder holder, final int pos) {
        holder.purchaseTitle.setText("BrandWise");
        Log.i("ContentValues", "setHeaderData: onece");

        holder.filter.setText("Brand \n Name");
    }

    private void setData(final DetailedListAdapter.MyViewHolder holder, final int position) {

        final BrandDetail data = mBrand.get(position);

        // Rows whose isListElement is false get neither background nor text here.
        if (mBrand.get(position).isListElement) {
            // Stripes rows by position: even positions get colorGraylite and odd ones get white.
            // With the header at 0, the first data row (position 1) is white and position 2 is
            // grey.
            if (position % 2 == 0) {
                holder.morePurchasedata.setBackgroundColor(context.getResources().getColor(R.color.colorGraylite));
            } else {
                holder.morePurchasedata.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            Log.i("ContentValues", "setData111: onBind" + data.getBrandName());
            // Every space is removed from the brand name, e.g. "A B C" shows as "ABC".
            holder.textPurchaseValue.setText((data.getBrandName().replace(" ", "")));
            // Concatenating with "" turns each getter result into its plain string form, with no
            // number formatting.
            holder.netSaleQtyValue.setText("" + data.getNetSaleQty());
            holder.netSaleValueValue.setText("" + data.getNetSaleValue());
            holder.AvgBillpriceValue.setText("" + data.getAvgBillprice());
            holder.avgPriceValue.setText("" + data.getAvgPrice());

        }
    }

    @Override
    public int getItemCount() {
        // Counts every element, including index 0, which is shown as the header.
        return mBrand.size();
    }

    /**
     * Holder for data rows inflated from detail_row_copy; ButterKnife.bind fills the annotated
     * fields through the matching _ViewBinding class.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single header row inflated from item_header; all seven fields are bound,
     * though setHeaderData writes only two.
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

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
