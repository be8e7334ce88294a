/* Stand-in for the chart library (not served by any registry): one wedge of a pie, a value with an optional label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public float getValue() { return getY(); }
    public String getLabel() { return mLabel; }
}
