/*
 * Shows a short toast with a fixed unfinished-payment message, centered on the screen of the given
 * Activity.
 */
package com.jalrara.umbilicalcord.views;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 支付未成功（取消、失败或未完成）时居中提示。
 */
public class MyToast {

    public static void showToast(Activity activity) {
        Toast toast = Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
