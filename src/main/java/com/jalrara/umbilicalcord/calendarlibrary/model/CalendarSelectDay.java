/*
 * Mutable pair of first and last chosen values for one selection. Both start null, and the setters
 * impose no order or relation between them.
 */
package com.jalrara.umbilicalcord.calendarlibrary.model;

/**
 * 日历的选择结果：单选时只有firstSelectDay；范围选择时为起止两天，只点了起始日时lastSelectDay为null。
 */
public class CalendarSelectDay<K> {
    private K firstSelectDay;
    private K lastSelectDay;

    public K getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(K firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    public K getLastSelectDay() {
        return lastSelectDay;
    }

    public void setLastSelectDay(K lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }
}
