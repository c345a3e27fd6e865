/*
 * A TextWatcher that rewrites an EditText after every edit so the text stays a valid money amount,
 * plus a standalone digits-only check. afterTextChanged runs limit over the whole text and writes
 * back only when the result differs, which ends the re-entrant callback instead of looping.
 */
package com.jalrara.umbilicalcord.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：只保留数字和一个小数点，小数最多两位，不允许"00"这样的前导零，以"."开头时补成"0."。
 */
public class MoneyTextWatcher implements TextWatcher {
    /**
     * Maximum number of digits kept after the decimal point.
     */
    private static final int DIGITS = 2;
    /**
     * Used only to move the cursor after a rewrite.
     */
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * 是否全为数字（至少一位），用于协议号、采集器具批号等只能填数字的编码。
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }

    /**
     * 按上面的规则整理输入，例如"12.345"变为"12.34"，"05"变为"5"，".5"变为"0.5"。
     */
    private static String limit(String s) {
        // One left-to-right pass: non-digits other than the dot are dropped, any second dot is
        // skipped, and dot and decimals track whether the point has passed and how many fraction
        // digits are kept. Trace for "1.2.345": '1', '.', '2', the second '.' skipped, '3' kept,
        // '4' and '5' over the limit, giving "1.23".
        StringBuilder sb = new StringBuilder();
        boolean dot = false;
        int decimals = 0;
        for (char c : s.toCharArray()) {
            if (c == '.') {
                if (dot) continue;
                dot = true;
                if (sb.length() == 0) sb.append('0');
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (dot) {
                    if (decimals >= DIGITS) continue;
                    decimals++;
                } else if (sb.length() == 1 && sb.charAt(0) == '0') {
                    // 整数部分只有0时，新数字替换它
                    sb.setLength(0);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String limited = limit(s.toString());
        if (!limited.equals(s.toString())) {
            // 替换会再次触发本回调，此时内容已合规，不再修改
            s.replace(0, s.length(), limited);
            // The text was replaced wholesale and the old cursor position may no longer exist, so
            // the cursor goes to the end.
            editText.setSelection(s.length());
        }
    }
}
