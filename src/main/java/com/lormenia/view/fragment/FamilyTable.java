/*
 * Shows a stock report as a scrolling table whose header row and first column stay fixed.
 * onCreateView reads the report from the "stockreportdata" argument and only then builds the
 * adapter, whose constructor turns each report item into a row of nine strings inside one group.
 * The table widget calls back into the adapter for counts, sizes, view types and cell views. Row
 * -1 and column -1 are the fixed header row and column. Row 0 is the group's title row and rows 1
 * to n are the items, so row lookups walk the group array to map a table row to a group and an
 * item.
 */
package com.lormenia.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.model.StkRptItem;
import com.lormenia.model.StockReportResponse;

import java.util.ArrayList;
import java.util.List;

public class FamilyTable extends Fragment implements OnBackPressedListener {
    @BindView(R.id.table)
    TableFixHeaders tableFixHeaders;
    Unbinder unbinder;
    /**
     * This is set in onCreateView before the adapter is created, and both the adapter constructor
     * and getRowCount read it.
     */
    StockReportResponse stockReportResponse;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call tableFixHeaders is null until the next onCreateView binds it again.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.table, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            stockReportResponse = getArguments().getParcelable("stockreportdata");
        }
        FamilyNexusAdapter adapter = new FamilyNexusAdapter(getActivity());
        tableFixHeaders.setAdapter(adapter);
        return view;
    }

    /**
     * Holds a titled group of rows. In the table each group takes one title row followed by one
     * row per entry.
     */
    private class NexusTypes {
        private final List<Nexus> list;
        private final String name;

        NexusTypes(String name) {
            this.name = name;
            this.list = new ArrayList<>();
        }

        public int size() {
            return list.size();
        }

        public Nexus get(int position) {
            return list.get(position);
        }
    }

    private class Nexus {
        /**
         * The order matches the headers array: index 0 is the particulars text for the fixed
         * column, and indexes 1 to 8 fill the eight numeric columns.
         */
        private final String[] data;

        private Nexus(String brand, String openingQty, String netInQty, String netOutQty, String closingQty, String openingValue, String netInValue, String netOutValue, String closingValue) {
            this.data = new String[]{brand, openingQty, netInQty, netOutQty, closingQty, openingValue, netInValue, netOutValue, closingValue};
        }
    }


    public class FamilyNexusAdapter extends BaseTableAdapter {

        private final String[] headers = {"Particulars", "Opening Qty", "Net In Qty", "Net Out Qty", "Closing Qty", "Opening Value", "Net In Value", "Net Out Value", "Closing Value"};
        /**
         * Only one group exists, so every report item goes into familys[0] and the table has a
         * single title row at row 0.
         */
        private final NexusTypes[] familys = {

                new NexusTypes("Stock Report                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             ")

        };

        /**
         * These are widths in dp: index 0 is the fixed column and indexes 1 to 8 are the data
         * columns, scaled by screen density in getWidth.
         */
        private final int[] widths = {160, 80, 80, 80, 60, 100, 100, 100, 100};
        private final float density;

        public FamilyNexusAdapter(Context context) {
            density = context.getResources().getDisplayMetrics().density;


            for (StkRptItem skp : stockReportResponse.getStkRpt()) {
                String particular = skp.getBrandName();
                String grp = skp.getItemGroupName();
                String subgrp = skp.getItemSubGroupName();

                // The brand is joined with group and subgroup if either is non-empty. A brand with
                // group "A" and subgroup "" becomes "brand - A - "; only when both are empty does
                // the brand stand alone.
                if (!grp.isEmpty() || !subgrp.isEmpty()) {
                    particular = particular + " - " + grp + " - " + subgrp;
                }

                String op_qty = String.valueOf(skp.getOpeningQty());
                String op_value = String.valueOf(skp.getOpeningValue());
                String nt_in_qty = String.valueOf(skp.getNetInQty());
                String nt_in_value = String.valueOf(skp.getNetInValue());
                String nt_out_qty = String.valueOf(skp.getNetOutQty());
                String nt_out_value = String.valueOf(skp.getNetOutValue());
                String cl_qty = String.valueOf(skp.getClosingQty());
                String cl_value = String.valueOf(skp.getClosingValue());

                familys[0].list.add(new Nexus(particular, op_qty, nt_in_qty, nt_out_qty, cl_qty, op_value, nt_in_value, nt_out_value, cl_value));
            }
        }

        @Override
        public int getRowCount() {
            // The extra row is the group title row; with three items the table has rows 0 to 3.
            return stockReportResponse.getStkRpt().size() + 1;
        }

        @Override
        public int getColumnCount() {
            // Only data columns are counted, because the fixed particulars column is column -1.
            // Nine headers therefore give columns -1 to 7.
            return headers.length - 1;
        }

        @Override
        public int getWidth(int column) {
            // Column -1 maps to widths[0]; for example, at density 2.0 it becomes 160 * 2 = 320
            // px.
            return Math.round(widths[column + 1] * density);
        }

        @Override
        public int getHeight(int row) {

            final int height;
            // The header row is 45 dp, group title rows 35 dp and item rows 55 dp, each scaled by
            // density.
            if (row == -1) {
                height = 45;
            } else if (isFamily(row)) {
                height = 35;
            } else {
                height = 55;
            }
            return Math.round(height * density);
        }

        @Override
        public int getItemViewType(int row, int column) {
            // Type 0 is the corner cell, 1 a column header, 2 the fixed cell of an item row, 3 an
            // item cell, and 4 any cell of a group title row. The title check comes before the
            // column check, so the title row's fixed cell is also type 4.
            if (row == -1 && column == -1) {
                return 0;
            } else if (row == -1) {
                return 1;
            } else if (isFamily(row)) {
                return 4;
            } else if (column == -1) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public int getViewTypeCount() {
            // This must equal the number of distinct types getItemViewType returns, so recycled
            // views are reused only for cells of the same type.
            return 5;
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            final View view;
            switch (getItemViewType(row, column)) {
                case 0:
                    view = getFirstHeader(row, column, convertView, parent);
                    break;
                case 1:
                    view = getHeader(row, column, convertView, parent);
                    break;
                case 2:
                    view = getFirstBody(row, column, convertView, parent);
                    break;
                case 3:
                    view = getBody(row, column, convertView, parent);
                    break;
                case 4:
                    view = getFamilyView(row, column, convertView, parent);
                    break;
                default:
                    // This branch is unreachable while getItemViewType returns only 0 to 4.
                    throw new RuntimeException("wtf?");
            }

            return view;
        }

        private View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as is and only its text is replaced; this works
            // because views are recycled within their own type.
            final View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_table_header_first, parent, false);
            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(headers[0]);
            Log.d("Type>>>getFirstHeader", headers[0]);
            return view;
        }

        private View getHeader(int row, int column, View convertView, ViewGroup parent) {
            final View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_table_header, parent, false);
            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(headers[column + 1]);
            Log.d("Type>>>getHeader", headers[column + 1]);
            return view;
        }

        private View getFirstBody(int row, int column, View convertView, ViewGroup parent) {

            final View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_table_first, parent, false);
            // Backgrounds alternate by row parity; for example, row 1 gets bg_table_color2 and row
            // 2 gets bg_table_color1.
            view.setBackgroundResource((row % 2) == 0 ? R.drawable.bg_table_color1 : R.drawable.bg_table_color2);

            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(getDevice(row).data[column + 1]);


            // The typeface is set in both branches because a recycled view may still be bold from
            // an earlier row.
            if (getDevice(row).data[column + 1].equalsIgnoreCase("TOTAL")) {
                ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null, Typeface.NORMAL);
            }
            Log.d("Type>>>getFirstBody", getDevice(row).data[column + 1]);
            return view;
        }

        private View getBody(int row, int column, View convertView, ViewGroup parent) {
            final View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_table, parent, false);
            view.setBackgroundResource((row % 2) == 0 ? R.drawable.bg_table_color1 : R.drawable.bg_table_color2);
            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(getDevice(row).data[column + 1]);
            Log.d("Type>>>123getBody", "row " + row + "column " + column + "1");
            Log.d("Type>>>123getBody", String.valueOf(familys[0].list.size()));
            // With n items, row n is the last item row and is drawn bold; for example, three items
            // make row 3 bold.
            if (row == familys[0].list.size()) {
                ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null, Typeface.NORMAL);
            }
            return view;
        }

        private View getFamilyView(int row, int column, View convertView, ViewGroup parent) {
            final View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_table_family, parent, false);
            // The group name is written only into the fixed column cell; every other cell of the
            // title row gets empty text.
            final String fam = column == -1 ? getFamily(row).name : "";
            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(fam);
            Log.d("Type>>>getFamilyView", fam);
            return view;
        }

        /**
         * Each group's size plus one (its title row) is subtracted until row drops to zero or
         * below; landing exactly on zero marks a title row. With three items, row 0 matches at
         * once, while row 2 becomes 2 - 4 = -2 and does not.
         */
        private boolean isFamily(int row) {
            boolean found = false;
            int i = 0;
            while (row > 0) {
                row -= familys[i++].size() + 1;
            }
            if (row == 0) {
                found = true;
            }
            return found;
        }

        /**
         * The loop subtracts while row is still zero or more, so i ends one past the group holding
         * the row. For row 0 with three items, 0 - 4 = -4 stops with i = 1 and returns familys[0].
         */
        private NexusTypes getFamily(int row) {

            int i = 0;
            while (row >= 0) {
                row -= familys[i++].size() + 1;
            }

            return familys[i - 1];
        }

        /**
         * After the loop row is negative, and adding the group size gives the item index. With
         * three items, row 1 becomes 1 - 4 = -3, giving item 0, and row 3 gives item 2. Row 0
         * never reaches this method, since getItemViewType sends title rows to getFamilyView.
         */
        private Nexus getDevice(int row) {
            int i = 0;
            while (row >= 0) {
                row -= familys[i++].size() + 1;
            }

            final NexusTypes fam = familys[i - 1];
            return fam.get(row + fam.size());
        }

    }

}
