/*
 * Robolectric tests that start the date picker with an empty intent and press its buttons. The
 * first expects today's date back, the second scrolls the month wheel and expects that month back,
 * and the third cancels and expects no result intent.
 */
package com.jalrara.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrara.library.R;
import com.jalrara.library.utils.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The date picker as the list screens start it (no extras, a request code): it offers today, the
 * date the user scrolls to comes back as "date" (yyyy-MM-dd) with RESULT_OK, cancel returns
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerActivityTest {

    /**
     * setup() runs create, start and resume, so the views exist and have been laid out before a
     * test touches them.
     */
    private DatePickerActivity start() {
        return Robolectric.buildActivity(DatePickerActivity.class, new Intent()).setup().get();
    }

    @Test
    public void sureWithoutScrollingReturnsToday() {
        DatePickerActivity activity = start();
        // Pressing sure without scrolling must hand back the wheels' starting values.
        activity.findViewById(R.id.sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The expected string is built from the current time with the same pattern, so it matches
        // only if the test runs within one day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), result.getStringExtra("date"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrolledMonthIsReturned() {
        DatePickerActivity activity = start();
        WheelPicker month = activity.findViewById(R.id.month);
        // The wheel position is zero-based, so January is 0.
        int from = month.getSelectedItemPosition();
        // Chooses a direction that stays inside the twelve months. For example, from 3 (April) it
        // moves +2 to 5 (June), and from 9 (October) it moves -2 to 7 (August).
        int rows = from < 6 ? 2 : -2;

        // Five is the number of rows the layout shows, which fixes the row height the drag uses.
        WheelDrag.drag(month, 5, rows);
        assertEquals(from + rows, month.getSelectedItemPosition());
        activity.findViewById(R.id.sure).performClick();

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Adding 1 turns the zero-based position into a month number: position 5 gives 6, which is
        // then formatted as "06".
        int newMonth = from + rows + 1;
        // A day the new month lacks (the 31st) moves to its last day.
        int day = Math.min(today.get(Calendar.DAY_OF_MONTH), DatePickerActivity.getDaysOfMonth(year, newMonth));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(String.format("%d-%02d-%02d", year, newMonth, day), result.getStringExtra("date"));
        // Besides the full date, the month alone comes back as two digits under "month".
        assertEquals(String.format("%02d", newMonth), result.getStringExtra("month"));
    }

    @Test
    public void cancelReturnsNoResult() {
        DatePickerActivity activity = start();
        activity.findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel leaves no result intent at all, not merely an intent without "date".
        assertNull(shadowOf(activity).getResultIntent());
    }
}
