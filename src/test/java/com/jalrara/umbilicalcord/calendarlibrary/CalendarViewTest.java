/*
 * Drives a CalendarView through CalendarViewWrapper in RANGE mode, limited to 10 January to 20
 * March 2024. CalendarDay's month argument is 0-based, as the string check shows. One
 * CalendarSelectDay instance is handed to the wrapper and read back after each click, and a
 * listener appends each reported selection to a list. Together these check how taps start, close,
 * restart or are ignored, and how covertToPosition maps days.
 */
package com.jalrara.umbilicalcord.calendarlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarDay;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarSelectDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Range selection: the first tap starts the range, a later day ends it, an earlier day or a tap
 * after a finished range starts over, and days outside the date range are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void rangeSelection() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication());
        final List<String> reported = new ArrayList<>();
        // The test never reassigns this object, so the asserts on it see the view updating it in
        // place.
        CalendarSelectDay<CalendarDay> selected = new CalendarSelectDay<>();
        CalendarViewWrapper.wrap(view)
                .setDateRange(new CalendarDay(2024, 0, 10).toDate(), new CalendarDay(2024, 2, 20).toDate())
                .setCalendarSelectDay(selected)
                .setSelectionMode(SelectionMode.RANGE)
                .setOnCalendarSelectDayListener(new OnCalendarSelectDayListener<CalendarDay>() {
                    @Override
                    public void onCalendarSelectDay(CalendarSelectDay<CalendarDay> day) {
                        // Each callback is stored as "first..last". CalendarDay prints months
                        // 1-based, so CalendarDay(2024, 1, 5) appears as 2024-2-5.
                        reported.add(day.getFirstSelectDay() + ".." + day.getLastSelectDay());
                    }
                })
                .display();

        // 5 February starts the range and the later 20 February closes it; these make callbacks
        // one and two.
        view.clickDay(new CalendarDay(2024, 1, 5));
        view.clickDay(new CalendarDay(2024, 1, 20));
        assertEquals(new CalendarDay(2024, 1, 5), selected.getFirstSelectDay());
        assertEquals(new CalendarDay(2024, 1, 20), selected.getLastSelectDay());

        // The range is closed, so 15 January starts a new one (callback three). 12 January is
        // earlier, so the range restarts there with no last day (callback four).
        view.clickDay(new CalendarDay(2024, 0, 15));
        view.clickDay(new CalendarDay(2024, 0, 12));
        assertEquals(new CalendarDay(2024, 0, 12), selected.getFirstSelectDay());
        assertNull(selected.getLastSelectDay());

        // Before the start of the range: no change, no callback.
        view.clickDay(new CalendarDay(2024, 0, 9));
        // 9 January lies before the 10 January start, so the count stays at four. Entry 1 is the
        // closed 5–20 February range.
        assertEquals(4, reported.size());
        assertEquals("2024-2-5..2024-2-20", reported.get(1));

        // 29 February 2024 (a leap day) maps to position 1, one past the January start; 1 April is
        // after the 20 March end and maps to -1.
        assertEquals(1, view.covertToPosition(new CalendarDay(2024, 1, 29)));
        assertEquals(-1, view.covertToPosition(new CalendarDay(2024, 3, 1)));
    }
}
