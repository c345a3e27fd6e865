/*
 * Callback contract through which a calendar hands back the day a user tapped, typed by K.
 */
package com.jalrara.umbilicalcord.calendarlibrary;

import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarSelectDay;

public interface OnCalendarSelectDayListener<K> {

    /**
     * 点击日历时间
     *
     * @param day 选择的时间实体
     */
    void onCalendarSelectDay(CalendarSelectDay<K> day);
}
