/*
 * Stand-in for the chart library (not served by any registry): what the axes share: limit lines,
 * a fixed range (NaN = from the data), the label step and the label formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {

    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;
    private float mGranularity = 0f;
    private float mXOffset = 0f;
    private boolean mDrawLimitLinesBehindData = false;
    private IAxisValueFormatter mValueFormatter;

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    /** The fixed minimum, or dataMinimum when none was set. */
    public float getAxisMinimum(float dataMinimum) { return Float.isNaN(mAxisMinimum) ? dataMinimum : mAxisMinimum; }
    /** The fixed maximum, or dataMaximum when none was set. */
    public float getAxisMaximum(float dataMaximum) { return Float.isNaN(mAxisMaximum) ? dataMaximum : mAxisMaximum; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public float getGranularity() { return mGranularity; }
    /** Horizontal shift of the labels, in dp. */
    public void setXOffset(float offset) { mXOffset = offset; }
    public float getXOffset() { return mXOffset; }
    public void setDrawLimitLinesBehindData(boolean behind) { mDrawLimitLinesBehindData = behind; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return mDrawLimitLinesBehindData; }
    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }
    public IAxisValueFormatter getValueFormatter() { return mValueFormatter; }
}
