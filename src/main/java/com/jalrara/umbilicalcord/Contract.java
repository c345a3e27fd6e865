/*
 * Gates actions on login: isLogin treats an empty stored token as signed out, opens LoginActivity
 * from the calling activity and returns false, so callers stop.
 */
package com.jalrara.umbilicalcord;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.jalrara.umbilicalcord.utils.SPuUtils;

/**
 * 登录状态
 */
public class Contract {
    /**
     * 登录、退出、账号信息变化时发送的广播，首页和我的页面收到后刷新
     */
    public static final String change = "com.jalrara.umbilicalcord.change";

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false
     */
    public static boolean isLogin(Activity activity) {
        // TextUtils.isEmpty also treats a null token as signed out; the calling activity stays
        // open under the login screen.
        if (TextUtils.isEmpty(SPuUtils.getUser().getToken())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        return true;
    }
}
