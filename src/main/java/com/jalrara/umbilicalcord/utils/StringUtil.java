/*
 * Reads a whole InputStream into a String, decoding as UTF-8 by default or with a named charset.
 */
package com.jalrara.umbilicalcord.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtil {

    public static String readContent(InputStream in) {
        return readContent(in, "UTF-8");
    }

    /**
     * Lines are joined without their line breaks, so "a\nb" yields "ab". A read or decode error is
     * printed, and the text gathered so far is returned. The stream is closed in every case, so
     * callers cannot reuse it.
     */
    public static String readContent(InputStream in, String encode) {
        StringBuffer content = new StringBuffer();
        try {
            try {
                String line = null;
                BufferedReader bufReader = new BufferedReader(
                        new InputStreamReader(in, encode));
                while ((line = bufReader.readLine()) != null) {
                    content.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content.toString();
    }
}
