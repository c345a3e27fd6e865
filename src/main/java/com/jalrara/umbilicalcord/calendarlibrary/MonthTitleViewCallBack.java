package com.jalrara.umbilicalcord.calendarlibrary;

import android.view.View;

import java.util.Date;

/**
 * Called with a column index and its date; the returned view is used as that month's title.
 */
public interface MonthTitleViewCallBack {
    /**
     * 获取当前月份标题
     *
     * @param column 第几列
     * @param date   日期
     * @return View视图
     */
    View getMonthTitleView(int column, Date date);
}
