/*
 * Builds an ACTION_DIAL intent from a tel: URI and starts it from the given activity.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class CallUtils {

    /**
     * 打开拨号界面并填好号码，由用户确认拨出，因此不需要拨打电话权限。设备没有拨号程序时什么也不做。
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The stack trace is the only record of the failure. No exception reaches the caller.
            e.printStackTrace();
        }
    }
}
