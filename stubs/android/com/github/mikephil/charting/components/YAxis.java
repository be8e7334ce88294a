/* Stand-in for the chart library (not served by any registry): a y axis; its zero line switch is kept (this plain renderer draws no zero line). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawZeroLine = false;

    public void setDrawZeroLine(boolean draw) { mDrawZeroLine = draw; }
}
