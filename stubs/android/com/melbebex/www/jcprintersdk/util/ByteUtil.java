/*
 * Stand-in for the label-printer SDK's ByteUtil (the vendor SDK is not served by any registry):
 * byte helpers for logging and reading printer frames.
 */
package com.melbebex.www.jcprintersdk.util;

public class ByteUtil {

    /** The bytes as upper-case hex pairs separated by spaces, e.g. "55 55 88". */
    public static String toHexLog(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** The byte as an unsigned value, 0-255. */
    public static int byte2int(byte b) {
        return b & 0xFF;
    }

    /** An RFID tag's bytes as one upper-case hex string. */
    public static String convertRFIDBytesToString(byte[] data) {
        return toHexLog(data).replace(" ", "");
    }
}
