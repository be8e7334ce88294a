/* Stand-in for the chart library (not served by any registry): the data of a pie (one data set) and the sum of its values. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    private float mValueSum;

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        float sum = 0f;
        PieDataSet set = getDataSetByIndex(0);
        for (int i = 0; set != null && i < set.getEntryCount(); i++)
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        mValueSum = sum;
    }

    public float getYValueSum() { return mValueSum; }
}
