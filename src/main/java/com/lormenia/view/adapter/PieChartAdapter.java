/*
 * Lists attendance chart entries, one row per item, each a label showing the entry's text and
 * value with a coloured dot drawable on its left. The dot is chosen by comparing the text,
 * ignoring case, with Present, Absent and Leave, and a fourth drawable covers any other text. The
 * list passed in is used directly and the row count follows its size.
 */
package com.lormenia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormenia.R;
import com.lormenia.model.attendencechart.AttendenceChartDataItem;

import java.util.List;

public class PieChartAdapter extends RecyclerView.Adapter<PieChartAdapter.ViewHolder> {
List<AttendenceChartDataItem> attendenceChartData;
    Context context;

    public PieChartAdapter(Context context,List<AttendenceChartDataItem> attendenceChartData) {
        this.context=context;
        this.attendenceChartData=attendenceChartData;
    }

    @Override
    public PieChartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Replaces the context given to the constructor with the parent's.
         context = parent.getContext();
        return new PieChartAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pie_chart_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(PieChartAdapter.ViewHolder holder, int position) {
        // getOText must not return null here, as equalsIgnoreCase is called on its result in each
        // branch.
        if (attendenceChartData.get(position).getOText().equalsIgnoreCase("Present")){
            holder.textSalesKey1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_shape1,0,0,0);
        } else if (attendenceChartData.get(position).getOText().equalsIgnoreCase("Absent")){
            holder.textSalesKey1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_shape2,0,0,0);

        } else if(attendenceChartData.get(position).getOText().equalsIgnoreCase("Leave")){
            holder.textSalesKey1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_shape3,0,0,0);
        } else {
            // Example: a text of "holiday" matches none of the three and gets oval_shape4.
            holder.textSalesKey1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.oval_shape4,0,0,0);
        }
        // Text and value are joined with one space, so Present with 12 reads "Present 12".
        holder.textSalesKey1.setText(attendenceChartData.get(position).getOText()+" "+attendenceChartData.get(position).getOValue());
    }

    @Override
    public int getItemCount() {
        return attendenceChartData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_attendence_key1)
        TextView textSalesKey1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
