package com.jalrara.library.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.jalrara.library.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: click gate, number and date formatting, unit conversion,
 * input checks and the colouring of input fields.
 */
public class ToolUtils {
    // 两次点击之间的最短间隔
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Click gate: true when the tap may be acted on, that is when at least 500 ms have passed
     * since the last accepted tap. A clock standing at or behind the last accepted tap (a clock
     * that was reset, as between tests) also lets the tap through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME || now <= lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Formats a number with a DecimalFormat pattern, e.g. decima(3, "00") gives "03".
     */
    public static String decima(int number, String pattern) {
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * A string-array resource as a modifiable list.
     */
    public static List<String> changeArray(Context context, int arrayId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Date as "yyyy-MM-dd HH:mm:ss"; null gives "--".
     */
    public static String changeTime(Date date) {
        return changeTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String changeTime(Date date, String pattern) {
        if (date == null) {
            return "--";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) of text.
     */
    public static SpannableString setColorType(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Enables button only while every field holds some text, and updates it on each change.
     */
    public static void addTextListener(final List<EditText> list, final View button) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean full = true;
                for (EditText editText : list) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        full = false;
                        break;
                    }
                }
                button.setEnabled(full);
            }
        };
        for (EditText editText : list) {
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * Read-only look: the fields can't be focused or edited and their text turns grey.
     */
    public static void changeEditTextColor(Context context, List<EditText> list) {
        for (EditText editText : list) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setEnabled(false);
            editText.setTextColor(context.getResources().getColor(R.color.library_text_disable));
        }
    }

    /**
     * Input look: the fields are editable again and their text is dark.
     */
    public static void changeEditTextColorInput(Context context, List<EditText> list) {
        for (EditText editText : list) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setTextColor(context.getResources().getColor(R.color.library_text_input));
        }
    }
}
