/*
 * Reports whether the device has a connected network, based on ConnectivityManager's active
 * network. A missing service or no active network both count as not connected.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 是否有可用的网络连接。无网络时新建协议会缓存到本地。
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // isConnected is true only once the link can carry data, so a network that is still
        // connecting counts as offline.
        return info != null && info.isConnected();
    }
}
