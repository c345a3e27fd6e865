/*
 * Hides the soft keyboard, either for a given view or for whichever view has focus in an Activity.
 * The Activity variant finds the focused view and delegates to the view variant.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 收起view（通常是搜索框）弹出的软键盘。
     */
    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token identifies which window's input to close; a detached view
            // has no token. Flag 0 sets no extra hide conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起页面当前焦点控件的软键盘，没有焦点时什么也不做。
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideKeyBoard(view);
        }
    }
}
