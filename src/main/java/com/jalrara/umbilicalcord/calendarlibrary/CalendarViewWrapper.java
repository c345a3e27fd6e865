/*
 * Collects calendar settings in fields and passes them all to CalendarView.display in a single
 * call. Nothing reaches the view until display() runs, so display() must come last in the chain
 * and must be called again after any later change. Defaults are single selection, sticky month
 * titles and a visible month title. The dates, listener and title callback stay null unless set.
 * Each setter returns the same wrapper, so calls chain, and one wrapper can be displayed more than
 * once.
 */
package com.jalrara.umbilicalcord.calendarlibrary;

import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarDay;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarSelectDay;

import java.util.Date;

/**
 * 以链式调用配置CalendarView，display()后生效。例如：
 * CalendarViewWrapper.wrap(calendarView).setDateRange(start, end).setSelectionMode(SelectionMode.RANGE)
 * .setOnCalendarSelectDayListener(listener).display();
 */
public class CalendarViewWrapper {
    /**
     * Never reassigned. wrap() does not check it, so a null view only fails when display()
     * dereferences it.
     */
    private final CalendarView calendarView;
    private Date startDate;
    private Date endDate;
    private CalendarSelectDay<CalendarDay> calendarSelectDay;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnCalendarSelectDayListener<CalendarDay> listener;
    private boolean stick = true;
    private boolean showMonthTitleView = true;
    private MonthTitleViewCallBack monthTitleViewCallBack;

    /**
     * Private, so instances come only from wrap().
     */
    private CalendarViewWrapper(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public static CalendarViewWrapper wrap(CalendarView calendarView) {
        return new CalendarViewWrapper(calendarView);
    }

    /**
     * 可选日期范围（含两端），按整月显示；不设置时为今天起的一年。
     */
    public CalendarViewWrapper setDateRange(Date startDate, Date endDate) {
        // Both ends are stored as given: their order and nulls are not checked here, and
        // CalendarView receives them unchanged.
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * 初始选中的日期
     */
    public CalendarViewWrapper setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
        this.calendarSelectDay = calendarSelectDay;
        return this;
    }

    public CalendarViewWrapper setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public CalendarViewWrapper setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 月份标题是否吸顶
     */
    public CalendarViewWrapper setStick(boolean stick) {
        this.stick = stick;
        return this;
    }

    public CalendarViewWrapper setShowMonthTitleView(boolean showMonthTitleView) {
        this.showMonthTitleView = showMonthTitleView;
        return this;
    }

    /**
     * 自定义月份标题，不设置时显示"yyyy年M月"
     */
    public CalendarViewWrapper setMonthTitleViewCallBack(MonthTitleViewCallBack monthTitleViewCallBack) {
        this.monthTitleViewCallBack = monthTitleViewCallBack;
        return this;
    }

    /**
     * A missing initial selection becomes a new empty CalendarSelectDay, so the view always gets a
     * non-null selection object. Every other value, including null dates or a null listener, is
     * passed through as is.
     */
    public void display() {
        calendarView.display(startDate, endDate, calendarSelectDay == null ? new CalendarSelectDay<CalendarDay>() : calendarSelectDay,
                selectionMode, listener, stick, showMonthTitleView, monthTitleViewCallBack);
    }
}
