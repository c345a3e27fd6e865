/*
 * Checks whether an activity can still take UI work, and ends the login session when the server
 * reports one of several session errors.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.Intent;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;

public class DismissUtils {
    public static boolean isLive(Activity activity){

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;

    }

    /**
     * 是否登录
     * @param error
     * @param message
     */
    public static void isLogin(Activity activity, String error, String message) {
        // The message is shown as a toast for every error, whether or not it ends the session.
        ToastUtils.showToast(AppContext.mContext,message);

        // Codes 3001 to 3004, or that exact message, finish the activity, clear the stored user,
        // broadcast Contract.change and open LoginActivity; error and message must be non-null.
        if (error.equals("3001") || error.equals("3002") || error.equals("3003")
                || error.equals("3004")
                || message.equals("账号已在其他地方登录")) {
            activity.finish();
            SPuUtils.clear(SPuUtils.USER);
            Intent intentUpdate = new Intent(Contract.change);
            AppContext.mContext.sendBroadcast(intentUpdate);
            Intent intent = new Intent(AppContext.mContext, LoginActivity.class);
            // Starting an activity from the application context rather than from an activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.mContext.startActivity(intent);
        }
    }

}
