/*
 * Chart value formatter that renders each entry value with thousands grouping, one decimal and a
 * trailing " $".
 */
package com.lormenia.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class Formatter implements IValueFormatter
{

    private DecimalFormat mFormat;

    public Formatter() {
        // For example, 1234.56 becomes "1,234.6 $" and 0.04 becomes "0.0 $"; separators follow the
        // default locale.
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " $";
    }
}
