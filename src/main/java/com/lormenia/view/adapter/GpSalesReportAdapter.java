/*
 * Lists GP sales report entries, one card row per GpSaleReportData item. onCreateViewHolder
 * inflates the row layout using the stored activity. onBindViewHolder hands the item at that
 * position to the holder's setSalesData, which fills in the shop name and five amounts. All five
 * amounts go through getIndianCurrencyFormat with the en-IN currency format; the quantity then has
 * its leading character removed.
 */
package com.lormenia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormenia.R;
import com.lormenia.model.gpsalereport.GpSaleReportData;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class GpSalesReportAdapter extends RecyclerView.Adapter<GpSalesReportAdapter.ViewHolder> {
    FragmentActivity activity;
    List<GpSaleReportData> gpSaleReportData;

    public GpSalesReportAdapter(FragmentActivity activity, List<GpSaleReportData> data) {
        this.activity = activity;
        this.gpSaleReportData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gpwise_sales_report_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The size check skips binding for an empty list; getItemCount returns that same size.
        if (gpSaleReportData.size() > 0) {
            holder.setSalesData(gpSaleReportData.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return gpSaleReportData.size();
    }

    /**
     * Formats totalAmount with the en-IN currency formatter, whose grouping and two decimal places
     * follow that locale. With addCurrency false, the first character of the formatted text is
     * dropped, e.g. "X1,234.00" becomes "1,234.00". A null totalAmount is not a Number, so the
     * formatter throws IllegalArgumentException.
     */
    public String getIndianCurrencyFormat(boolean addCurrency, Double totalAmount) {
        if (addCurrency) {
            return NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN"))
                    .format(totalAmount);
        } else {
            String formatedAmount = NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN"))
                    .format(totalAmount);
            return formatedAmount.substring(1, formatedAmount.length());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopeName)
        TextView shopeName;

        @BindView(R.id.netSaleQuantity1)
        TextView netSaleQuantity;
        @BindView(R.id.netSaleValue)
        TextView netSaleValue;
        @BindView(R.id.cashSale)
        TextView cashSale;
        @BindView(R.id.ccSale)
        TextView ccSale;
        @BindView(R.id.otherSale)
        TextView otherSale;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Net sale quantity uses the formatter with the leading character removed, while the four
         * money amounts keep the full currency text. The inner class reaches
         * getIndianCurrencyFormat through its enclosing adapter instance.
         */
        public void setSalesData(GpSaleReportData data) {
            shopeName.setText(data.getShopName());

            String qantity = getIndianCurrencyFormat(false, data.getNetSaleQty());
            netSaleQuantity.setText(qantity);

            String value = getIndianCurrencyFormat(true, data.getNetSaleValue());
            netSaleValue.setText(value);

            String cashSal = getIndianCurrencyFormat(true, data.getCashSale());
            cashSale.setText(cashSal);

            String ccSal = getIndianCurrencyFormat(true, data.getCCSale());
            ccSale.setText(ccSal);

            String otherSal = getIndianCurrencyFormat(true, data.getOtherSale());
            otherSale.setText(otherSal);

        }


    }
}
