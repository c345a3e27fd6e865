/*
 * Stand-in for huanghaibin's CalendarLayout (com.haibin:calendarview, not served by any
 * registry): a vertical container for a CalendarView and the content under it. It shows the
 * whole month grid (expanded).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    /** Shows the month grid; returns false when it was already shown. */
    public boolean expand() {
        boolean changed = !mExpand;
        mExpand = true;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        return changed;
    }
}
