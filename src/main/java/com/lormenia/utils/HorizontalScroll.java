/*
 * A HorizontalScrollView that passes every scroll-position change to one optional listener, along
 * with itself and the new and old x and y offsets. Its three constructors mirror the framework
 * ones used from code and from XML inflation.
 */
package com.lormenia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScroll extends HorizontalScrollView {

    public interface ScrollViewListener{
        void onScrollChanged(HorizontalScroll scrollView,int x,int y,int oldX,int oldY);
    }

    private ScrollViewListener scrollViewListener = null;

    public HorizontalScroll(Context context) {
        super(context);
    }

    public HorizontalScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The superclass runs first; with no listener set, the change goes nowhere.
        if(scrollViewListener != null){
            scrollViewListener.onScrollChanged(this,x,y,oldX,oldY);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }
}
