/* Stand-in for the chart library (not served by any registry): what a line chart reads from a data set to draw it. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getColor();
    int getCircleColor(int index);
    float getLineWidth();
    float getCircleRadius();
    boolean isDrawCircleHoleEnabled();
    DashPathEffect getDashPathEffect();
    boolean isDrawFilledEnabled();
    int getFillColor();
}
