/*
 * Shows a scrolling single-day calendar whose date range depends on a static index, and reports
 * the chosen day to a SingleDateSelectActivity listener. newInstance stores the listener and
 * index; initView reads them to set the range, selects today and scrolls to it. When a day is
 * picked, the listener gets it as yyyy-MM-dd and is then asked to switch to fragment 0. Tapping
 * the year label opens a popup list of years; choosing one scrolls the calendar to 1 January of
 * that year through getSelectCalendar. calendarSelectDay, list and showPosition carry state
 * between these steps.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.adapter.SelectListAdapter;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.calendarlibrary.CalendarView;
import com.jalrara.umbilicalcord.calendarlibrary.CalendarViewWrapper;
import com.jalrara.umbilicalcord.calendarlibrary.MonthTitleViewCallBack;
import com.jalrara.umbilicalcord.calendarlibrary.OnCalendarSelectDayListener;
import com.jalrara.umbilicalcord.calendarlibrary.SelectionMode;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarDay;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarSelectDay;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateFragment extends BaseFragment {
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.tv_current_select_date)
    TextView currentSelectDate;
    private SelectListAdapter selectListAdapter;

    /**
     * Static, so every instance shares the listener and index from the latest newInstance call.
     * The listener is held weakly, so a finished activity is not kept alive.
     */
    private static WeakReference<SingleDateSelectActivity.FragmentChangeListener> changeListener;

    private CalendarSelectDay<CalendarDay> calendarSelectDay;

    private static int index;

    PopupWindow popupWindow;

    private List<String> list = new ArrayList<>();
    int showPosition = 0;


    /**
     * Turns a year string into the calendar position of 1 January of that year, and replaces
     * calendarSelectDay with that day. Calendar.MONTH is zero-based, so "2020" becomes
     * CalendarDay(2020, 0, 1). A string that does not parse returns position 0.
     */
    private int getSelectCalendar(String dateS) {
        calendarSelectDay = new CalendarSelectDay<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateS = dateS + "-01-01";
        try {
            final Date date = sdf.parse(dateS);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            CalendarDay calendarDay = new CalendarDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            calendarSelectDay.setFirstSelectDay(calendarDay);
            int i = calendarView.covertToPosition(calendarSelectDay.getFirstSelectDay());
            return i;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }


    //获取月份的第一天
    public static Date getSupportBeginDayofMonth(int year, int month) {
        // month is one-based here. It is stored as a zero-based Calendar.MONTH, so it lands on the
        // next month; stepping back one day and then setting day 1 gives the first day of the
        // requested month. For example, (2024, 1) sets 1 February, steps to 31 January and returns
        // 1 January 2024 00:00:00. (2024, 12) rolls over to January 2025 and returns 1 December
        // 2024. Milliseconds keep the value from the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);//把日期设置为月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        return cal.getTime();
    }

    //获取月份的最后一天
    public static Date getSupportEndDayofMonth(int year, int month) {
        // Also one-based: day 1 of the next month minus one day is the last day of the requested
        // month, at 23:59:59. For example, (2024, 12) moves to 1 January 2025 and returns 31
        // December 2024; (2024, 2) returns 29 February. The lines after date is taken don't change
        // it, because getTime returned a separate Date.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);//把日期设置为月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date date = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.getTime();
        return date;
    }

    /**
     * Selects today, with the zero-based month that Calendar gives, which matches
     * getSelectCalendar.
     */
    private void initSelectCalendar() {
        calendarSelectDay = new CalendarSelectDay<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        CalendarDay calendarDay = new CalendarDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        calendarSelectDay.setFirstSelectDay(calendarDay);
    }

    /**
     * Must run before the fragment's view is built, because initView and showYearPopu read index
     * and the select callback reads changeListener; a later call also changes both for fragments
     * that already exist.
     */
    public static DateFragment newInstance(SingleDateSelectActivity.FragmentChangeListener fragmentChangeListener, int i) {
        changeListener = new WeakReference<>(fragmentChangeListener);
        DateFragment dateFragment = new DateFragment();
        index = i;
        return dateFragment;
    }

    /**
     * Builds a new formatter on every call, using the default locale.
     */
    public String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    @Override
    public void initView() {
        initSelectCalendar();
        // The label starts as a bare year such as 2024; picks from the calendar or the popup later
        // write it with a 年 suffix.
        currentSelectDate.setText(formatDate("yyyy", calendarSelectDay.getFirstSelectDay().toDate()));
        Calendar startDate = Calendar.getInstance();
        // Index 3 keeps the current year, 4 goes back one year, and any other value goes back 101.
        // For example, on 2024-05-10, index 3 ends up spanning 2024-01-01 to 2025-12-31.
        if (index == 3) {
            startDate.add(Calendar.YEAR, 0);
        } else if (index == 4) {
            startDate.add(Calendar.YEAR, -1);
        } else {
            startDate.add(Calendar.YEAR, -101);
        }
        startDate.getTime();
        //获取起始日期
        Date currentMonth = index == 1 | index == 2 ? startDate.getTime() :
                (index == 3 ? getSupportBeginDayofMonth(startDate.get(Calendar.YEAR), 1)
                        : (index == 4 ? getSupportBeginDayofMonth(startDate.get(Calendar.YEAR), 1)
                        : startDate.getTime()));
        // 结束日期在起始日期的基础上推算
        Calendar endDate = startDate;
        // endDate is the same object as startDate, so this also moves startDate. currentMonth was
        // already taken as a Date. E.g. on 2024-05-10, index 4 covers 2023-01-01 to 2024-12-31,
        // and others cover 1923-05-10 to 2024-05-10.
        endDate.add(Calendar.YEAR, index == 3 || index == 4 ? 1 : 101);
        endDate.getTime();
        // Indexes 3 and 4 end on 31 December of the shifted year through month 12; every other
        // index ends on the shifted date itself.
        Date endDateS = index == 1 | index == 2 ? endDate.getTime() :
                (index == 3 ? getSupportEndDayofMonth(endDate.get(Calendar.YEAR), 12)
                        : (index == 4 ? getSupportEndDayofMonth(endDate.get(Calendar.YEAR), 12)
                        : endDate.getTime()));
        // The range, today's selection and single mode are all set before display builds the month
        // list, so covertToPosition below can find today.
        CalendarViewWrapper.wrap(calendarView)
                .setDateRange(currentMonth, endDateS)
                .setCalendarSelectDay(calendarSelectDay)
                .setSelectionMode(SelectionMode.SINGLE)
                .setOnCalendarSelectDayListener(new OnCalendarSelectDayListener<CalendarDay>() {
                    @Override
                    public void onCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
                        CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
                        SingleDateSelectActivity.FragmentChangeListener listener = changeListener.get();
                        // If the activity's listener has already been collected, the pick is
                        // ignored entirely, including the label.
                        if (firstSelectDay != null && listener != null) {
                            currentSelectDate.setText(formatDate("yyyy年", firstSelectDay.toDate()));
                            // The date is passed before fragmentChange(0), so the listener already
                            // has it when it switches.
                            listener.getDate(formatDate("yyyy-MM-dd", firstSelectDay.toDate()));
                            listener.fragmentChange(0);
                        }
                    }
                })
                .setStick(false)
                .setShowMonthTitleView(true)
                .setMonthTitleViewCallBack(new MonthTitleViewCallBack() {
                    @Override
                    public View getMonthTitleView(int currentIndex, Date currentDate) {
                        // A new title view is inflated each time the calendar asks for a month;
                        // with a null date the title keeps its inflated text.
                        View view = View.inflate(getActivity(), R.layout.layout_calendar_month_title, null);
                        TextView tvMonthTitle = view.findViewById(R.id.tv_month_title);
                        if (currentDate != null) {
                            tvMonthTitle.setText(formatDate("yyyy-MM", currentDate));
                        }
                        return view;
                    }
                })
                .display();
        // This local index hides the static range index and holds today's position in the month
        // list.
        int index = calendarView.covertToPosition(calendarSelectDay.getFirstSelectDay());
        LinearLayoutManager lm = (LinearLayoutManager) calendarView.getLayoutManager();
        lm.scrollToPositionWithOffset(index, 0);
        //将当前日期设置为最后一行
        lm.setStackFromEnd(true);
        // A result of -1 skips the smooth scroll.
        if (index != -1)
            calendarView.smoothScrollToPosition(index);
        currentSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showYearPopu();
            }
        });
    }

    /**
     * Works as a toggle: tapping the label while the popup is open only closes it. Otherwise it
     * rebuilds list and creates a new popup each time, anchored under the label.
     */
    public void showYearPopu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int startY = 101;
        Date date = new Date();
        calendar.setTime(date);
        // Indexes 1 and 2 list the 101 years ending with this one, for example 1924 to 2024 in
        // 2024, and always open at position 79, which is 2003 in that case.
        if (index == 1 || index == 2) {
            int currentYear = calendar.get(Calendar.YEAR) - startY;
            list.clear();
            for (int i = 0; i < startY; i++) {
                currentYear++;
                list.add(currentYear + "");
                showPosition = 79;
            }
        } else if (index == 3) {
            // Starts one below this year, so the two entries are this year and next year.
            int currentYear = calendar.get(Calendar.YEAR) - 1;
            list.clear();
            for (int i = 0; i < 2; i++) {
                currentYear++;
                list.add(currentYear + "");
                // Only a bare year matches; once the label has the 年 suffix, no entry matches and
                // showPosition keeps its earlier value, which starts at 0.
                if (currentSelectDate.getText().toString().equals(currentYear + ""))
                    showPosition = i;
            }
        } else if (index == 4) {
            // Builds the same two years as index 3: this year and next year.
            int currentYear = calendar.get(Calendar.YEAR) - 1;
            list.clear();
            for (int i = 0; i < 2; i++) {
                currentYear++;
                list.add(currentYear + "");
                if (currentSelectDate.getText().toString().equals(currentYear + ""))
                    showPosition = i;
            }
        } else {
            // Any other index lists the same 101 years as 1 and 2, but opens at the entry that
            // matches the label.
            int currentYear = calendar.get(Calendar.YEAR) - startY;
            list.clear();
            for (int i = 0; i < startY; i++) {
                currentYear++;
                list.add(currentYear + "");
                if (currentSelectDate.getText().toString().equals(currentYear + ""))
                    showPosition = i;

            }
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_date_year, null);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.select_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given list, which is cleared and filled again every time the popup opens.
        selectListAdapter = new SelectListAdapter(R.layout.item_select_list, list);
        recyclerView.setAdapter(selectListAdapter);
        popupWindow.showAsDropDown(currentSelectDate);
        selectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 显示选中的年份并滚动日历到该年
                String item = (String) adapter.getItem(position);
                currentSelectDate.setText(item + "年");
                // Gets the position of 1 January of the chosen year and swaps calendarSelectDay
                // for that day; the listener is not called here, so only the view scrolls.
                int selectCalendar = getSelectCalendar(item);
                LinearLayoutManager lm = (LinearLayoutManager) calendarView.getLayoutManager();
                lm.scrollToPositionWithOffset(selectCalendar, 0);
                lm.setStackFromEnd(true);
                popupWindow.dismiss();
            }
        });
        // The year list opens at showPosition, stacked from the end like the calendar.
        linearLayoutManager.scrollToPositionWithOffset(showPosition, 0);
        linearLayoutManager.setStackFromEnd(true);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_date;
    }
}
