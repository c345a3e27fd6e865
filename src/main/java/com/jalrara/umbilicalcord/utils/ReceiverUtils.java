/*
 * Registers and sends broadcasts by action string, always through the application context in
 * AppContext.mContext. A receiver registered here has to be unregistered through that same
 * context, not through an activity.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalrara.umbilicalcord.AppContext;

/**
 * 广播工具类
 */
public class ReceiverUtils {

    /**
     * 动态注册广播接收者
     * @param broadcastReceiver
     * @param actions
     */
    public static void registerReceiver(BroadcastReceiver broadcastReceiver, String... actions){
//        创建过滤器，指定要接收的广播
        IntentFilter intentFilter = new IntentFilter();
        // One filter collects every action, so a single receiver hears all of them. Given no
        // actions, the filter matches nothing.
        for (String action : actions) {
//            设置接收广播的类型
            intentFilter.addAction(action);
        }
        AppContext.mContext.registerReceiver(broadcastReceiver,intentFilter);
    }
    /**
     * Sends each action as its own intent with no extras or target. A receiver registered for
     * several of the actions therefore gets one broadcast per action.
     */
    public static void sendReceiver(String... actions){
        for (String action : actions) {
            Intent intent = new Intent();
//        发送广播的id
            intent.setAction(action);
//        发送广播
            AppContext.mContext.sendBroadcast(intent);
        }
    }

}
