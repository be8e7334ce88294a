/* Stand-in for the chart library (not served by any registry): a line across the plot at a value of its axis, labelled at its right end. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition { RIGHT_TOP, RIGHT_BOTTOM }

    public static final int LINE_COLOR = Color.rgb(237, 91, 91);

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    /** In dp, kept within 0.2..12. */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(12f, width)); }
    public float getLineWidth() { return mLineWidth; }
    public void setLabelPosition(LimitLabelPosition position) { mLabelPosition = position; }
    public LimitLabelPosition getLabelPosition() { return mLabelPosition; }
}
