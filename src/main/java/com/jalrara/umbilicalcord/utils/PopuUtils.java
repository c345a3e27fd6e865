/*
 * Toggles a PopupWindow below an anchor view: a call while it is showing dismisses it. On Android
 * 7.0 and later it places the popup from the anchor's screen coordinates and may cap its height.
 * Older versions use showAsDropDown.
 */
package com.jalrara.umbilicalcord.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopuUtils {


/**
 * 已显示则关闭，否则在anchor下方显示popup
 * */
    public static void showPopuLocation(PopupWindow popupWindow, View anchor){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //获取anchor在屏幕上的位置信息
                int[] location = new int[2];
                // location gets the anchor's top-left corner in screen pixels, x in index 0 and y
                // in index 1.
                anchor.getLocationOnScreen(location);
                int height = popupWindow.getHeight();
                int screenHeight = ScreenUtil.getAndroiodScreenProperty()[1];
                //高度为MATCH_PARENT或超出屏幕时，限制为anchor下方剩余的高度
                if(height==WindowManager.LayoutParams.MATCH_PARENT||screenHeight<=height){
                    // Example: screen height 1920, anchor top at 300 and anchor height 100 give a
                    // height of 1920 - 300 - 100 = 1520, so the popup runs from 400 to the bottom
                    // of the screen.
                    popupWindow.setHeight(screenHeight-location[1]-anchor.getHeight()) ;
                }
                //在控件下方显示
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                        location[0], location[1]+anchor.getHeight());

                // 刷新状态
                popupWindow.update();
            } else {
                if (popupWindow!=null){
                    popupWindow.showAsDropDown(anchor, 0, 0);
                    popupWindow.update();
                }
            }

        }



    }


}
