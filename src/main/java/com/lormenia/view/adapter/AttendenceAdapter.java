/*
 * Binds a list of attendance rows into a RecyclerView, using one item_attendence row per employee
 * that shows the name, in time and out time as text. The list is held by reference, not copied.
 * Changes the owner makes to it appear only after the adapter is notified.
 */
package com.lormenia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormenia.R;
import com.lormenia.model.attendence.AttendenceDataItem;

import java.util.List;

/**
 * One row per employee of the chosen attendance status: name, in time, out time.
 */
public class AttendenceAdapter extends RecyclerView.Adapter<AttendenceAdapter.ViewHolder> {

    private final List<AttendenceDataItem> items;

    public AttendenceAdapter(List<AttendenceDataItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendence, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // There is no header row, so adapter positions map directly onto list indexes.
        AttendenceDataItem item = items.get(position);
        holder.empName.setText(item.getEmpName());
        holder.inTime.setText(item.getInTime());
        holder.outTime.setText(item.getOutTime());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read on every layout pass.
        return items.size();
    }

    /**
     * Looks up the three text views once per row view, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView empName;
        TextView inTime;
        TextView outTime;

        public ViewHolder(View view) {
            super(view);
            empName = view.findViewById(R.id.emp_name);
            inTime = view.findViewById(R.id.in_time);
            outTime = view.findViewById(R.id.out_time);
        }
    }
}
