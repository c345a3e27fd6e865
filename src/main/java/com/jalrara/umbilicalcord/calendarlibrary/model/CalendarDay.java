/*
 * Immutable year, month and day value, ordered field by field, so days can be sorted, compared,
 * hashed and converted to Calendar or Date. The constructor validates nothing. Out-of-range values
 * are only normalised when toCalendar() hands them to a default, lenient Calendar.
 */
package com.jalrara.umbilicalcord.calendarlibrary.model;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历中的一天。month与Calendar.MONTH相同，从0开始（0为一月）。
 */
public class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * 当天0点的Calendar
     */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Without clear() the instance would keep the current time of day and milliseconds,
        // because set(year, month, day) replaces only those three fields.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date toDate() {
        return toCalendar().getTime();
    }

    @Override
    public int compareTo(CalendarDay o) {
        if (year != o.year) return year < o.year ? -1 : 1;
        if (month != o.month) return month < o.month ? -1 : 1;
        return Integer.compare(day, o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal days hash equally. For example, year
        // 2024, month 0, day 15 gives (2024*12+0)*31+15 = 752943.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        // Shifts the month to one-based and pads nothing. For example, year 2024, month 0, day 5
        // prints 2024-1-5.
        return year + "-" + (month + 1) + "-" + day;
    }
}
