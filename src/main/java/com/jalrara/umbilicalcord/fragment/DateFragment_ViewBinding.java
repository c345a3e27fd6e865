/*
 * Connects DateFragment's calendarView and currentSelectDate fields to the views with those ids
 * inside the given root, and clears them again in unbind. Each lookup checks that the view exists
 * and has the right type, and puts the quoted field name in its error if either check fails.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.calendarlibrary.CalendarView;

public class DateFragment_ViewBinding implements Unbinder {
    private DateFragment target;

    @UiThread
    public DateFragment_ViewBinding(DateFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
        target.currentSelectDate =
                Utils.findRequiredViewAsType(source, R.id.tv_current_select_date, "field 'currentSelectDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.calendarView = null;
        target.currentSelectDate = null;
    }
}
