/*
 * Stand-in for the chart library (not served by any registry): the touch handling of a chart. A
 * GestureDetector turns touches into gestures: a single tap selects the value under it (when the
 * chart allows it) and tells the value listener; every gesture, with its start and end, goes to the
 * chart's OnChartGestureListener.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture { NONE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final Chart<?> mChart;
    private final GestureDetector mDetector;
    private ChartGesture mLastGesture = ChartGesture.NONE;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
        mDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (l != null)
                l.onChartGestureStart(event, mLastGesture);
        }
        mDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && l != null)
            l.onChartGestureEnd(event, mLastGesture);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /** Records the gesture and gives the chart's gesture listener (or null). */
    private OnChartGestureListener perform(ChartGesture gesture) {
        mLastGesture = gesture;
        return mChart.getOnChartGestureListener();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        OnChartGestureListener l = perform(ChartGesture.SINGLE_TAP);
        if (l != null)
            l.onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled())
            mChart.highlightValue(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), true);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        OnChartGestureListener l = perform(ChartGesture.DOUBLE_TAP);
        if (l != null)
            l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        OnChartGestureListener l = perform(ChartGesture.LONG_PRESS);
        if (l != null)
            l.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        OnChartGestureListener l = perform(ChartGesture.FLING);
        if (l != null)
            l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
