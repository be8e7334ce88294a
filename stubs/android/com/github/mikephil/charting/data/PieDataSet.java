/* Stand-in for the chart library (not served by any registry): the wedges of a pie, the gap between them and how far a selected one moves out (dp). */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { mSliceSpace = Math.max(0f, Math.min(20f, space)); }
    public float getSliceSpace() { return mSliceSpace; }
    public void setSelectionShift(float shift) { mSelectionShift = shift; }
    public float getSelectionShift() { return mSelectionShift; }
}
