/*
 * Stand-in for the label-printer SDK's DataResloveUtil (the vendor SDK is not served by any
 * registry): finds frame headers in the bytes read from the printer.
 */
package com.melbebex.www.jcprintersdk.util;

public class DataResloveUtil {

    /** Index of the first occurrence of pattern in data, or -1. */
    public static int getByteIndexOf(byte[] data, byte[] pattern) {
        if (data == null || pattern == null || pattern.length == 0) {
            return -1;
        }
        outer:
        for (int i = 0; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
