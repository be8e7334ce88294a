/*
 * Stand-in for the chart library (not served by any registry): the base of the chart views. It keeps
 * the data and settings, works out the content area, and selects values on tap (through
 * ChartTouchListener), telling the OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,##0.0");

    protected T mData;
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final ComponentBase mDescription = new ComponentBase();
    private final Legend mLegend = new Legend();
    private final float[] mExtraOffsets = new float[4];
    private final float mDensity;
    private boolean mHighlightPerTap = true;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setOnTouchListener(new ChartTouchListener(this));
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null)
            data.notifyDataChanged();
        invalidate();
    }

    public T getData() { return mData; }

    /** Call after the entries of the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null)
            mData.notifyDataChanged();
        invalidate();
    }

    /** The description switch (this chart has no description text to draw). */
    public ComponentBase getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTap = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTap; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }
    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }

    /** This plain renderer draws the final state at once, so animating just redraws. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Selects the value of h (null, or no such value: nothing) and, if asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h != null && mData != null ? getEntryForHighlight(h) : null;
        mHighlight = e != null ? h : null;
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e != null)
                mSelectionListener.onValueSelected(e, mHighlight);
            else
                mSelectionListener.onNothingSelected();
        }
    }

    /** The value under a touch point, or null (the default: this chart has no selectable values). */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    protected Entry getEntryForHighlight(Highlight h) {
        return null;
    }

    protected abstract void drawContent(Canvas canvas, RectF content);

    protected float dp(float value) {
        return value * mDensity;
    }

    /** The content area for the current size and settings (also kept in the ViewPortHandler). */
    protected RectF contentRect() {
        mViewPortHandler.setContentRect(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        return mViewPortHandler.getContentRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setPathEffect(null);
        if (mData != null) {
            drawContent(canvas, contentRect());
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(247, 189, 51));
        mPaint.setTextSize(dp(12f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
