// Stand-in for the fixed-headers table library (not served by any registry): a grid with one child
// view per cell its adapter gives, each sized getWidth(column) x getHeight(row). The header row
// (row -1) and the first column (column -1) stay in place while the body scrolls under them.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class TableFixHeaders extends ViewGroup {
    private final int touchSlop;
    /** cells[row + 1][column + 1], row-major from the header row. */
    private View[][] cells = new View[0][0];
    /** Left edge of column c at xs[c + 1], top of row r at ys[r + 1]; the last entry is the total. */
    private int[] xs = {0};
    private int[] ys = {0};
    private int offsetX;
    private int offsetY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        removeAllViews();
        offsetX = 0;
        offsetY = 0;
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        cells = new View[rows + 1][columns + 1];
        xs = new int[columns + 2];
        ys = new int[rows + 2];
        for (int c = -1; c < columns; c++) {
            xs[c + 2] = xs[c + 1] + adapter.getWidth(c);
        }
        for (int r = -1; r < rows; r++) {
            ys[r + 2] = ys[r + 1] + adapter.getHeight(r);
            for (int c = -1; c < columns; c++) {
                View cell = adapter.getView(r, c, null, this);
                cells[r + 1][c + 1] = cell;
                addView(cell);
            }
        }
        requestLayout();
    }

    /** Reverse order: the body first, then the first column, the header row, and the corner on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                cells[r][c].measure(MeasureSpec.makeMeasureSpec(xs[c + 1] - xs[c], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(ys[r + 1] - ys[r], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(xs[xs.length - 1], widthMeasureSpec),
                resolveSize(ys[ys.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollBy(0, 0);
    }

    /** Scrolls the body (clamped to the table's extent) and places every cell. */
    @Override
    public void scrollBy(int x, int y) {
        offsetX = Math.max(0, Math.min(offsetX + x, xs[xs.length - 1] - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY + y, ys[ys.length - 1] - getHeight()));
        for (int r = 0; r < cells.length; r++) {
            int top = ys[r] - (r == 0 ? 0 : offsetY);
            for (int c = 0; c < cells[r].length; c++) {
                int left = xs[c] - (c == 0 ? 0 : offsetX);
                cells[r][c].layout(left, top, left + xs[c + 1] - xs[c], top + ys[r + 1] - ys[r]);
            }
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            downY = lastY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(Math.round(lastX - event.getX()), Math.round(lastY - event.getY()));
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
