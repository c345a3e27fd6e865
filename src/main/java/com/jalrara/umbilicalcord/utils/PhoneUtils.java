/*
 * Checks the mobile number format and masks phone numbers for display.
 */
package com.jalrara.umbilicalcord.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {
    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字。
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        // Surrounding whitespace is trimmed before matching, so a number with leading or trailing
        // spaces still passes.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 隐藏手机号中间部分，保留前3位和后4位，例如"13812345678"显示为"138****5678"。
     * 不足8位的号码原样返回，null返回""。
     */
    public static String getPhoneStar(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        // With exactly 8 characters, 3 + 4 are kept and one star goes between them: "12345678"
        // shows as "123*5678".
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
