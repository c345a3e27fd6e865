/*
 * Static helpers for screen-unit conversion and calendar arithmetic; each method reads only its
 * arguments and keeps no state.
 */
package com.jalrara.umbilicalcord.calendarlibrary.utils;

import android.content.Context;

import java.util.Calendar;

public class Utils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Counts calendar months from d1 to d2, ignoring days; November (10) to the following February
     * (1) borrows a year, giving 1 + 12 - 10 = 3 months and a year difference of 0.
     */
    public static int getMonthDiff(Calendar d1, Calendar d2) {
        int endYear = d2.get(Calendar.YEAR);
        int startYear = d1.get(Calendar.YEAR);
        int endMonth = d2.get(Calendar.MONTH);
        int startMonth = d1.get(Calendar.MONTH);
        if (startYear == endYear && startMonth == endMonth) {
            return 0;
        } else {
            int diffInMonth;
            int diffInYear = endYear - startYear;
            if (endMonth < startMonth) {
                diffInMonth = endMonth + 12 - startMonth;
                diffInYear--;
            } else {
                diffInMonth = endMonth - startMonth;
            }
            return diffInYear * 12 + diffInMonth;
        }
    }

    /**
     * Within one year the result is the absolute day gap; when years differ it is signed, adding
     * d2's year length when d1 is later or subtracting d1's when earlier: d1 on day 2 and d2 on
     * day 365 of the previous 365-day year gives 2 - 365 + 365 = 2.
     */
    public static int getOffectDay(Calendar d1, Calendar d2) {
        int y1 = d1.get(Calendar.YEAR);
        int y2 = d2.get(Calendar.YEAR);
        int d1Day = d1.get(Calendar.DAY_OF_YEAR);
        int d2Day = d2.get(Calendar.DAY_OF_YEAR);
        if (y1 - y2 > 0) {
            return d1Day - d2Day + d2.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (y1 - y2 < 0) {
            return d1Day - d2Day - d1.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else {
            return Math.abs(d1Day - d2Day);
        }
    }
}
