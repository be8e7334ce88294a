/* Stand-in for the chart library (not served by any registry): the data sets of a chart and how their values are written on it. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    private final List<T> mDataSets;
    private float mValueTextSize = 9f;
    private int mValueTextColor = Color.BLACK;
    private IValueFormatter mValueFormatter;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public int getDataSetCount() { return mDataSets.size(); }
    /** The data set at index, or null when there is none. */
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }
    /** Recomputes what the chart derives from the entries, after they changed. */
    public abstract void notifyDataChanged();
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    public IValueFormatter getValueFormatter() { return mValueFormatter; }
}
