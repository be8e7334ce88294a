/*
 * Stand-in for the chart library (not served by any registry): a pie view. Wedges are proportional
 * to the values, in the data set colours, clockwise from the top; values (through the data's value
 * formatter, or as percent) and labels are written on them; a tapped wedge moves out by the
 * selection shift and goes to the OnChartValueSelectedListener as its PieEntry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    /** Where the first wedge starts, in degrees clockwise from 3 o'clock (the top). */
    private static final float ROTATION_ANGLE = 270f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept; this plain pie does not turn under a drag either way. */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    /** Kept (within 0..1) for a flung rotation, which this plain pie does not do. */
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef)); }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; invalidate(); }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; invalidate(); }
    public void setHoleColor(int color) { mHoleColor = color; invalidate(); }
    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; invalidate(); }
    public void setDrawSliceText(boolean enabled) { mDrawSliceText = enabled; invalidate(); }

    private PieDataSet dataSet() { return mData != null ? mData.getDataSetByIndex(0) : null; }
    private float radius(RectF c, PieDataSet set) { return Math.max(0f, Math.min(c.width(), c.height()) / 2f - dp(set.getSelectionShift())); }
    private float sweep(PieDataSet set, int i) { return 360f * Math.abs(set.getEntryForIndex(i).getValue()) / mData.getYValueSum(); }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || mData.getYValueSum() <= 0f)
            return null;
        RectF content = contentRect();
        float cx = content.centerX(), cy = content.centerY(), r = radius(content, set);
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > r || (mDrawHole && distance < r * mHoleRadius / 100f))
            return null;
        // atan2 with y growing downwards gives degrees clockwise from 3 o'clock, as drawArc takes them.
        float angle = (((float) Math.toDegrees(Math.atan2(y - cy, x - cx)) - ROTATION_ANGLE) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set, i);
            if (angle >= start && angle < start + sweep)
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        PieDataSet set = dataSet();
        if (set == null || mData.getYValueSum() <= 0f)
            return;
        float cx = content.centerX(), cy = content.centerY(), r = radius(content, set);
        float hole = mDrawHole ? r * mHoleRadius / 100f : 0f;
        float angle = ROTATION_ANGLE;
        RectF oval = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set, i);
            double mid = Math.toRadians(angle + sweep / 2f);
            float shift = mHighlight != null && (int) mHighlight.getX() == i ? dp(set.getSelectionShift()) : 0f;
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            oval.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (set.getSliceSpace() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(mHoleColor);
                double edge = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(edge) * (r + shift), cy + (float) Math.sin(edge) * (r + shift), mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        drawValues(canvas, set, cx, cy, (r + hole) / 2f);
    }

    /** Each wedge's value (and label, if slice text is on) at distance at from the centre. */
    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float at) {
        IValueFormatter formatter = mData.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mData.getValueTextColor());
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float angle = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweep(set, i);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep == 0f)
                continue;
            float x = cx + (float) Math.cos(mid) * at, y = cy + (float) Math.sin(mid) * at;
            float value = mUsePercentValues ? e.getValue() / mData.getYValueSum() * 100f : e.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value, e, 0, getViewPortHandler())
                    : DEFAULT_FORMAT.format(value) + (mUsePercentValues ? " %" : "");
            canvas.drawText(text, x, y, mPaint);
            if (mDrawSliceText && e.getLabel() != null)
                canvas.drawText(e.getLabel(), x, y + mPaint.getTextSize() * 1.2f, mPaint);
        }
    }
}
