/*
 * Returns the default display's size in pixels as {width, height}, read through the application
 * context's WindowManager. PopuUtils reads index 1 as the screen height.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalrara.umbilicalcord.AppContext;

public class ScreenUtil {
    public static int[] getAndroiodScreenProperty() {
        WindowManager windowManager = (WindowManager) AppContext.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels; // 屏幕高度（像素）
        return new int[]{screenWidth, screenHeight};
    }
}
