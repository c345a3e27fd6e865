/*
 * Date helpers built on SimpleDateFormat with the default locale and time zone: format the current
 * time, compare two date strings, and check whether one date is more than 150 days after another.
 * Each call creates its own formatter, so no formatter is shared between threads.
 */
package com.jalrara.umbilicalcord.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDateUtils {

    /**
     * 当前时间，格式yyyy-MM-dd HH:mm:ss。
     */
    public static String getNowTime() {
        return getNowTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime(String pattern) {
        // pattern uses SimpleDateFormat syntax. An invalid pattern throws IllegalArgumentException
        // from the constructor.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * 按pattern解析两个时间，第一个严格晚于第二个时返回true；相等或任一无法解析时返回false。
     * pattern只读取字符串开头能匹配的部分，例如"yyyy-MM-dd"也能解析"2024-05-10 08:30:00"。
     */
    public static boolean isDateOneBigger(String str1, String str2, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // A null string makes parse throw NullPointerException. That is caught together with
            // ParseException, so both cases return false.
            return sdf.parse(str1).getTime() > sdf.parse(str2).getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * 预产期检查：date（yyyy-MM-dd）比now晚150天以上时返回true。
     */
    public static boolean isTimeDay(String now, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The millisecond difference is divided by a day's milliseconds. Integer division
            // truncates toward zero, so 150.9 days counts as 150 and returns false, and a date
            // before now gives a negative count.
            long days = (sdf.parse(date).getTime() - sdf.parse(now).getTime()) / (24L * 60 * 60 * 1000);
            return days > 150;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
