/*
 * Stand-in for the label-printer SDK's PrintLog (the vendor SDK is not served by any registry):
 * the SDK's log, written to the Android log as "method: message" under the caller's tag. Long
 * messages (hex dumps of whole batches) are cut to one log line.
 */
package com.melbebex.www.jcprintersdk;

import android.util.Log;

public class PrintLog {

    /** Longest message written; the rest of a longer one is cut off. */
    private static final int MAX_MESSAGE = 2000;
    /** Off, nothing is logged. */
    public static volatile boolean enabled = true;

    /** Detail for following one exchange with the printer (frames, counters). */
    public static void debug(String tag, String method, String message) {
        if (enabled) {
            Log.d(tag, line(method, message));
        }
    }

    /** The steps of a print job. */
    public static void info(String tag, String method, String message) {
        if (enabled) {
            Log.i(tag, line(method, message));
        }
    }

    private static String line(String method, String message) {
        String text = method + ": " + message;
        return text.length() > MAX_MESSAGE ? text.substring(0, MAX_MESSAGE) + "…(" + text.length() + ")" : text;
    }
}
