/*
 * Validates 18-character identity numbers, reads the birthday and gender from them, masks them for
 * display, and checks whether a birthday is at least 18 years ago. Validation runs three checks in
 * order: the pattern, then a real and non-future date in characters 7 to 14, then the weighted
 * checksum. The birthday and gender readers only slice characters and validate nothing, so callers
 * who need trustworthy values should call validate_effective first. All date parsing goes through
 * one strict helper that returns null instead of throwing.
 */
package com.jalrara.umbilicalcord.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 18位居民身份证号：6位地区码、8位出生日期、3位顺序码（第17位奇数为男）和1位校验码。
 */
public class IDCardUtils {
    /**
     * Weights for the first 17 digits in position order; weight i multiplies character i.
     */
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11. For example, remainder 0 expects '1' and remainder 2
     * expects 'X'.
     */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验18位身份证号：前17位为数字，出生日期真实存在且不晚于今天，末位等于加权和模11对应的校验码（X须大写，调用方先toUpperCase）。
     */
    public static boolean validate_effective(String idCard) {
        // The regex also fixes the length at 18 and allows X only in the last position. The
        // arithmetic below therefore never sees a non-digit.
        if (idCard == null || !idCard.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        // Indexes 6 to 13 hold yyyyMMdd. Strict parsing rejects impossible dates such as a 30th of
        // February.
        Date birth = parseDate(idCard.substring(6, 14), "yyyyMMdd");
        if (birth == null || birth.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // For the number in the masking example below, the sum is 238. 238 % 11 = 7, and
        // CHECK_CODE[7] is '5', which matches that number's last character.
        return CHECK_CODE[sum % 11] == idCard.charAt(17);
    }

    /**
     * 由证件号第7-14位取出生日期，格式yyyy-MM-dd；长度不足时返回""。
     */
    public static String getIDCardBirthDay(String idCard) {
        // Only the length is checked. Whatever characters sit in those positions are returned with
        // dashes inserted.
        if (idCard == null || idCard.length() < 14) {
            return "";
        }
        String s = idCard.substring(6, 14);
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * 第17位（顺序码末位）奇数为"男"，偶数为"女"；取不到数字时返回""。
     */
    public static String getIDCardGender(String idCard) {
        if (idCard == null || idCard.length() < 17 || !Character.isDigit(idCard.charAt(16))) {
            return "";
        }
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * 生日（yyyy-MM-dd开头，或yyyyMMdd）到今天是否已满18周岁；生日当天算满。无法解析的生日按未成年处理。
     */
    public static boolean isAdult(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return false;
        }
        String s = birthday.trim();
        // The yyyy-MM-dd form is tried first on the first ten characters, so trailing text such as
        // a time of day is ignored. The eight-digit form is tried only if that parse fails.
        Date birth = s.length() >= 10 ? parseDate(s.substring(0, 10), "yyyy-MM-dd") : null;
        if (birth == null && s.length() >= 8) {
            birth = parseDate(s.substring(0, 8), "yyyyMMdd");
        }
        if (birth == null) {
            return false;
        }
        Calendar adult = Calendar.getInstance();
        adult.setTime(birth);
        // Calendar clamps the day when the target month is shorter, so a 29 February birthday
        // reaches adulthood on 28 February in a non-leap year.
        adult.add(Calendar.YEAR, 18);
        // birth is midnight of the birthday and is compared with the current instant. The
        // eighteenth birthday therefore counts as adult from its very start.
        return !adult.getTime().after(new Date());
    }

    /**
     * 隐藏证件号中间部分：10位及以上保留前6位和后4位，其余保留首尾各1位，例如"110101199003078515"显示为"110101********8515"。
     */
    public static String getCardStarUtils(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        // Short inputs keep one character at each end, so "AB123" shows as "A***3". Inputs no
        // longer than head + tail come back unmasked, for example any 2-character or exactly
        // 10-character value.
        int head = idCard.length() >= 10 ? 6 : 1;
        int tail = idCard.length() >= 10 ? 4 : 1;
        if (idCard.length() <= head + tail) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, head));
        for (int i = head; i < idCard.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - tail)).toString();
    }

    private static Date parseDate(String s, String pattern) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        // With lenient mode off, month 13 or day 32 fail instead of rolling over.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
