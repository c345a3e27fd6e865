/*
 * Keeps the running Application and its application context in static fields for code that has no
 * Context of its own, and sets up the local database through GreenDaoHelper when the process
 * starts. The static helpers depend on onCreate having run first, since createNotificationChannel
 * reads mContext.
 */
package com.jalrara.umbilicalcord;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.jalrara.umbilicalcord.greendao.gen.GreenDaoHelper;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import java.lang.ref.WeakReference;

/**
 * 应用入口
 */
public class AppContext extends Application {
    /**
     * The application context lives as long as the process, so keeping it in a static field holds
     * no screen in memory; it is null until onCreate runs.
     */
    public static Context mContext;
    private static AppContext instance;
    /**
     * Held weakly, so a finished activity stored here can still be garbage collected.
     */
    private static WeakReference<Activity> mainActivity;
    public static final String CHANNEL_ID = "message";

    @Override
    public void onCreate() {
        // The framework requires super.onCreate to run before the statics are filled and the
        // database is opened.
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // 离线保存的协议草稿
        GreenDaoHelper.getInstance().setupGreenDao(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    /**
     * 登录后把消息推送绑定到当前账号
     */
    public static void onLoginBindAccount() {
        Log.i("AppContext", "bind account " + SPuUtils.getUser().getUserId());
    }

    /**
     * 退出登录时解除消息推送与账号的绑定
     */
    public static void onLoginQuit() {
        Log.i("AppContext", "unbind account " + SPuUtils.getUser().getUserId());
    }

    /**
     * 消息通知渠道
     */
    public static void createNotificationChannel() {
        // Notification channels exist only from API 26; on older systems nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the same id does not add a second one.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT);
            // Needs mContext, so it must be called after onCreate.
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
