/*
 * Stand-in for the chart library (not served by any registry): a line chart view. Each data set is
 * drawn as a polyline (dashed and filled if set) with a circle per entry in its circle colour, plus
 * the axes' limit lines with their labels and the x labels below through the axis value formatter.
 * The view can be zoomed in (on the axes that may scale), fitted again, and moved to an x value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    private static final float ZOOM_STEP = 1.4f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    /** The x value at the left edge of the plot (NaN: the start of the range). */
    private float mViewLeft = Float.NaN;
    /** The ranges shown, worked out by plot(): x from, x to, y from, y to. */
    private final float[] mVisible = new float[4];

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    /** Kept; this plain renderer draws its y range from the left axis only. */
    public YAxis getAxisRight() { return mAxisRight; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isFullyZoomedOut() { return mScaleX <= 1f && mScaleY <= 1f; }

    /** Zooms in on the middle of the visible range, on the axes that may scale. */
    public void zoomIn() {
        plot();
        float centre = (mVisible[0] + mVisible[1]) / 2f;
        if (mScaleXEnabled)
            mScaleX *= ZOOM_STEP;
        if (mScaleYEnabled)
            mScaleY *= ZOOM_STEP;
        mViewLeft = centre - (mVisible[1] - mVisible[0]) / (mScaleXEnabled ? ZOOM_STEP : 1f) / 2f;
        invalidate();
    }

    /** Shows the whole range again. */
    public void fitScreen() {
        mScaleX = mScaleY = 1f;
        mViewLeft = Float.NaN;
        invalidate();
    }

    /** Puts the x value at the left edge of the plot (as far as the range allows). */
    public void moveViewToX(float xValue) {
        mViewLeft = xValue;
        invalidate();
    }

    /** The plot area (content less margins and the x labels); fills mVisible with the ranges shown. */
    private RectF plot() {
        RectF plot = new RectF(contentRect());
        plot.inset(dp(14f), 0f);
        plot.top += dp(6f);
        if (mXAxis.isEnabled())
            plot.bottom = Math.max(plot.top, plot.bottom - dp(mXAxis.getTextSize()) * 1.8f);
        boolean data = mData != null;
        float xMin = mXAxis.getAxisMinimum(data ? mData.getXMin() : 0f), xMax = mXAxis.getAxisMaximum(data ? mData.getXMax() : 1f);
        float yMin = mAxisLeft.getAxisMinimum(data ? mData.getYMin() : 0f), yMax = mAxisLeft.getAxisMaximum(data ? mData.getYMax() : 1f);
        if (xMax <= xMin)
            xMax = xMin + 1f;
        if (yMax <= yMin)
            yMax = yMin + 1f;
        float width = (xMax - xMin) / mScaleX, height = (yMax - yMin) / mScaleY;
        mVisible[0] = Float.isNaN(mViewLeft) ? xMin : Math.max(xMin, Math.min(xMax - width, mViewLeft));
        mVisible[1] = mVisible[0] + width;
        mVisible[2] = yMin + (yMax - yMin - height) / 2f;
        mVisible[3] = mVisible[2] + height;
        return plot;
    }

    private float px(RectF plot, float x) { return plot.left + (x - mVisible[0]) / (mVisible[1] - mVisible[0]) * plot.width(); }
    private float py(RectF plot, float y) { return plot.bottom - (y - mVisible[2]) / (mVisible[3] - mVisible[2]) * plot.height(); }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        RectF plot = plot();
        float edge = dp(6f);
        canvas.save();
        canvas.clipRect(plot.left - edge, plot.top - edge, plot.right + edge, plot.bottom + edge);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled())
            drawLimitLines(canvas, plot);
        for (int s = 0; s < mData.getDataSetCount(); s++)
            drawDataSet(canvas, plot, mData.getDataSetByIndex(s));
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled())
            drawLimitLines(canvas, plot);
        canvas.restore();
        if (mXAxis.isEnabled())
            drawXLabels(canvas, plot);
    }

    private void drawDataSet(Canvas canvas, RectF plot, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0)
            return;
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0)
                line.moveTo(px(plot, e.getX()), py(plot, e.getY()));
            else
                line.lineTo(px(plot, e.getX()), py(plot, e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(plot, set.getEntryForIndex(count - 1).getX()), plot.bottom);
            fill.lineTo(px(plot, set.getEntryForIndex(0).getX()), plot.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        mPaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(plot, e.getX()), y = py(plot, e.getY()), radius = dp(set.getCircleRadius());
            mPaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(x, y, radius, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2f, mPaint);
            }
        }
    }

    /** The y axis' limit lines across the plot, the x axis' ones up it, each labelled at the right. */
    private void drawLimitLines(Canvas canvas, RectF plot) {
        for (LimitLine l : mAxisLeft.getLimitLines())
            drawLimitLine(canvas, l, plot.left, py(plot, l.getLimit()), plot.right, py(plot, l.getLimit()));
        for (LimitLine l : mXAxis.getLimitLines())
            drawLimitLine(canvas, l, px(plot, l.getLimit()), plot.bottom, px(plot, l.getLimit()), plot.top);
    }

    private void drawLimitLine(Canvas canvas, LimitLine l, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(l.getLineWidth()));
        mPaint.setColor(LimitLine.LINE_COLOR);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        if (l.getLabel() == null || l.getLabel().isEmpty())
            return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(dp(l.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        float gap = dp(l.getLineWidth()) + dp(3f);
        boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
        if (y1 == y2)
            canvas.drawText(l.getLabel(), x2 - dp(4f), top ? y1 - gap : y1 + gap + mPaint.getTextSize(), mPaint);
        else
            canvas.drawText(l.getLabel(), x1 - gap, top ? y2 + mPaint.getTextSize() : y1 - gap, mPaint);
    }

    /** The x labels under the plot: a step of at least the granularity, about 50 dp apart. */
    private void drawXLabels(Canvas canvas, RectF plot) {
        float step = Math.max((mVisible[1] - mVisible[0]) / Math.max(1f, plot.width() / dp(50f)), Float.MIN_NORMAL);
        float granularity = mXAxis.getGranularity();
        if (granularity > 0f)
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = plot.bottom + mPaint.getTextSize() * 1.3f;
        for (float v = (float) Math.ceil(mVisible[0] / step) * step; v <= mVisible[1] + step / 1000f; v += step) {
            String text = formatter != null ? formatter.getFormattedValue(v, mXAxis) : DEFAULT_FORMAT.format(v);
            if (text != null)
                canvas.drawText(text, px(plot, v) + dp(mXAxis.getXOffset()), y, mPaint);
        }
    }
}
