/*
 * Stand-in for aliocrlibrary's ClickUtil (an Aliyun OCR wrapper, not served by any registry):
 * tells a repeated tap from a fresh one.
 */
package com.ocr.aliocrlibrary.utils;

import android.os.SystemClock;

public class ClickUtil {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long sLastClick = -MIN_INTERVAL_MS;

    /** True when less than a second passed since the last tap that was let through (a clock standing at or behind that tap, as after a reboot or between tests, counts as a fresh tap, as in ToolUtils). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now > sLastClick && now - sLastClick < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
