/*
 * Stand-in for the chart library (not served by any registry): a labelled list of entries with its
 * colours (used in turn, by index modulo their count) and its value text / legend form settings.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {

    private List<E> mValues;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private float mValueTextSize = 17f;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private DashPathEffect mFormLineDashEffect;

    public DataSet(List<E> values, String label) {
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() { return mValues.size(); }
    public E getEntryForIndex(int index) { return mValues.get(index); }
    public String getLabel() { return mLabel; }
    public void setValues(List<E> values) { mValues = values != null ? values : new ArrayList<>(); }
    /** Removes every entry. */
    public void clear() { mValues.clear(); }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public int getColor() { return getColor(0); }
    public int getColor(int index) { return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size()); }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public void setFormSize(float size) { mFormSize = size; }
    public void setFormLineWidth(float width) { mFormLineWidth = width; }
    public void setFormLineDashEffect(DashPathEffect effect) { mFormLineDashEffect = effect; }
}
