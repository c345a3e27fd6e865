/*
 * Extends ViewPager with a swipe switch. While canSwipe is false, both touch hooks return false,
 * so the pager neither intercepts nor consumes gestures and touches go to its pages or its parent.
 */
package com.jalrara.umbilicalcord.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭左右滑动的ViewPager，关闭后只能由代码setCurrentItem翻页（如日期、小时、分钟逐级选择）。
 */
public class NoScrollViewPager extends ViewPager {
    private boolean canSwipe = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super is not called at all while swiping is off, so the
        // pager never starts tracking a drag.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes nothing, so the touch falls through to the parent.
        return canSwipe && super.onTouchEvent(ev);
    }
}
