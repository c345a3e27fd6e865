/*
 * Lists months vertically in a RecyclerView, monthCount items counted from the start date's month,
 * each a title slot above a MonthView that draws the week bar and day grid. display, called from
 * this package, sets the range, the shared CalendarSelectDay, the mode, the listener and the
 * optional sticky title, then binds the adapter; until then firstMonth is null and monthCount 0,
 * so the list is empty. A tap in a MonthView is mapped to a day and passed to clickDay, which
 * updates the shared selection, redraws every month and notifies the listener.
 */
package com.jalrara.umbilicalcord.calendarlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarDay;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarSelectDay;
import com.jalrara.umbilicalcord.calendarlibrary.utils.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 按月纵向排列的日历列表，每月一项（可选的月份标题 + 星期栏 + 日期格）。
 * 由CalendarViewWrapper配置；日期范围外的日期置灰不可点。
 * 单选模式点哪天选哪天；范围选择模式第一次点为起始日，第二次点为结束日（早于起始日则改为新的起始日），
 * 起止都已选时再点重新开始。每次点击后回调OnCalendarSelectDayListener。
 */
public class CalendarView extends RecyclerView {
    private static final int SELECT_COLOR = Color.parseColor("#E8506E");
    /**
     * The select color with 0x33 alpha, roughly 20 percent opacity, for the band between range
     * ends.
     */
    private static final int RANGE_COLOR = Color.parseColor("#33E8506E");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int DISABLE_COLOR = Color.parseColor("#CCCCCC");
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 第一个月的1号
     */
    private Calendar firstMonth;
    /**
     * Inclusive bounds: days outside them are drawn grey and clickDay ignores them.
     */
    private CalendarDay minDay;
    private CalendarDay maxDay;
    private int monthCount;
    /**
     * display replaces this with the caller's instance, so the caller sees every change clickDay
     * makes; MonthView reads it on each draw.
     */
    private CalendarSelectDay<CalendarDay> selectDay = new CalendarSelectDay<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnCalendarSelectDayListener<CalendarDay> listener;
    private boolean showMonthTitleView = true;
    private MonthTitleViewCallBack monthTitleViewCallBack;
    private final MonthAdapter adapter = new MonthAdapter();
    /**
     * Kept so a later display call can remove it instead of stacking a second header.
     */
    private StickDecoration stickDecoration;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    void display(Date startDate, Date endDate, CalendarSelectDay<CalendarDay> selectDay, SelectionMode selectionMode,
                 OnCalendarSelectDayListener<CalendarDay> listener, boolean stick, boolean showMonthTitleView,
                 MonthTitleViewCallBack monthTitleViewCallBack) {
        // A null startDate means now; a null endDate means one year after the start.
        Calendar start = Calendar.getInstance();
        if (startDate != null) {
            start.setTime(startDate);
        }
        Calendar end = Calendar.getInstance();
        if (endDate != null) {
            end.setTime(endDate);
        } else {
            end.setTime(start.getTime());
            end.add(Calendar.YEAR, 1);
        }
        minDay = CalendarDay.from(start);
        maxDay = CalendarDay.from(end);
        // monthAt and covertToPosition count whole months from the 1st of the start month.
        firstMonth = new CalendarDay(minDay.getYear(), minDay.getMonth(), 1).toCalendar();
        // One more than the month difference, clamped so a negative difference never yields a
        // negative item count.
        monthCount = Math.max(0, Utils.getMonthDiff(start, end) + 1);
        this.selectDay = selectDay;
        this.selectionMode = selectionMode == null ? SelectionMode.SINGLE : selectionMode;
        this.listener = listener;
        this.showMonthTitleView = showMonthTitleView;
        this.monthTitleViewCallBack = monthTitleViewCallBack;
        // Any earlier decoration is removed first so repeated display calls keep at most one
        // sticky header.
        if (stickDecoration != null) {
            removeItemDecoration(stickDecoration);
            stickDecoration = null;
        }
        // The sticky header is a copy of the month title, so it is only added when titles are
        // shown.
        if (stick && showMonthTitleView) {
            stickDecoration = new StickDecoration();
            addItemDecoration(stickDecoration);
        }
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 某天所在月份在列表中的位置，不在显示范围内（或为null）时返回-1。
     */
    public int covertToPosition(CalendarDay day) {
        if (day == null || firstMonth == null) {
            return -1;
        }
        int position = Utils.getMonthDiff(firstMonth, day.toCalendar());
        return position >= 0 && position < monthCount ? position : -1;
    }

    /**
     * 点击某天：范围外的日期忽略，否则按选择模式更新选择结果并回调。
     */
    void clickDay(CalendarDay day) {
        // minDay is null before display; the range check is inclusive at both ends, and day itself
        // must not be null.
        if (minDay == null || day.compareTo(minDay) < 0 || day.compareTo(maxDay) > 0) {
            return;
        }
        CalendarDay first = selectDay.getFirstSelectDay();
        // Starts a new selection in single mode, when nothing is chosen, when a range is already
        // complete, or when the tap is before the start. Example in range mode: start 10, tap 15
        // sets end 15; tap 12 then restarts with start 12; tap 8 next moves the start to 8.
        if (selectionMode == SelectionMode.SINGLE || first == null || selectDay.getLastSelectDay() != null
                || day.compareTo(first) < 0) {
            selectDay.setFirstSelectDay(day);
            selectDay.setLastSelectDay(null);
        } else {
            // 与起始日相同时为一天的范围
            selectDay.setLastSelectDay(day);
        }
        // Every month is rebound because the changed range can span several months.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onCalendarSelectDay(selectDay);
        }
    }

    private Calendar monthAt(int position) {
        Calendar calendar = (Calendar) firstMonth.clone();
        calendar.add(Calendar.MONTH, position);
        return calendar;
    }

    private View createTitleView(int position) {
        Calendar month = monthAt(position);
        // A callback view wins; a null return falls back to the default bold title.
        if (monthTitleViewCallBack != null) {
            View view = monthTitleViewCallBack.getMonthTitleView(position, month.getTime());
            if (view != null) {
                return view;
            }
        }
        TextView tv = new TextView(getContext());
        int padding = Utils.dip2px(getContext(), 12);
        tv.setPadding(padding, padding, padding, padding / 2);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(TEXT_COLOR);
        tv.setBackgroundColor(Color.WHITE);
        tv.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        return tv;
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout title = new FrameLayout(parent.getContext());
            layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MonthView monthView = new MonthView(parent.getContext());
            layout.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(layout, title, monthView);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            // Holders are recycled, so the previous month's title is removed before a new one is
            // added.
            holder.title.removeAllViews();
            if (showMonthTitleView) {
                holder.title.addView(createTitleView(position));
            }
            Calendar month = monthAt(position);
            // setMonth recomputes offset and days and requests layout, since the row count and
            // height can differ between months.
            holder.monthView.setMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
        }

        @Override
        public int getItemCount() {
            return monthCount;
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        final FrameLayout title;
        final MonthView monthView;

        MonthHolder(View itemView, FrameLayout title, MonthView monthView) {
            super(itemView);
            this.title = title;
            this.monthView = monthView;
        }
    }

    /**
     * 一个月的星期栏和日期格，周日为每周第一天。
     */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int weekHeight = Utils.dip2px(getContext(), 30);
        private final int cellHeight = Utils.dip2px(getContext(), 44);
        /**
         * offset is the number of blank cells before day 1 in the first row, 0 to 6; days is the
         * month's length.
         */
        private int year, month, offset, days;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.sp2px(context, 14));
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar calendar = new CalendarDay(year, month, 1).toCalendar();
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a month starting on Wednesday gets
            // offset 3.
            offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Ceiling of (offset + days) / 7: offset 5 with 31 days fills 36 cells, giving 6 rows;
            // offset 0 with 28 days gives 4.
            return (offset + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), weekHeight + rows() * cellHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so this shift puts the text's visual center on the given y.
            float textOffset = -(fm.ascent + fm.descent) / 2;
            paint.setColor(DISABLE_COLOR);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, weekHeight / 2f + textOffset, paint);
            }
            CalendarDay first = selectDay.getFirstSelectDay();
            CalendarDay last = selectDay.getLastSelectDay();
            // Radius fits the smaller cell side with a 3dp gap, shared by the circles and the band
            // height.
            float r = Math.min(cellWidth, cellHeight) / 2f - Utils.dip2px(getContext(), 3);
            for (int d = 1; d <= days; d++) {
                // Cell index in the grid; with offset 3, day 1 sits at row 0 column 3 and day 5
                // wraps to row 1 column 0.
                int index = offset + d - 1;
                float cx = cellWidth * (index % 7) + cellWidth / 2;
                float cy = weekHeight + cellHeight * (index / 7) + cellHeight / 2f;
                CalendarDay day = new CalendarDay(year, month, d);
                boolean enable = day.compareTo(minDay) >= 0 && day.compareTo(maxDay) <= 0;
                // Both range ends get a circle; the band below covers only days strictly between
                // them, and only once both ends exist.
                boolean selected = day.equals(first) || day.equals(last);
                if (selected) {
                    paint.setColor(SELECT_COLOR);
                    canvas.drawCircle(cx, cy, r, paint);
                } else if (first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0) {
                    paint.setColor(RANGE_COLOR);
                    canvas.drawRect(cx - cellWidth / 2, cy - r, cx + cellWidth / 2, cy + r, paint);
                }
                paint.setColor(selected ? Color.WHITE : enable ? TEXT_COLOR : DISABLE_COLOR);
                canvas.drawText(String.valueOf(d), cx, cy + textOffset, paint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            // Only a release below the week bar counts as a tap on a day.
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > weekHeight) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - weekHeight) / cellHeight);
                // Column is capped at 6 for a touch on the right edge. Example: offset 3, row 1,
                // column 2 gives 7 + 2 - 3 + 1 = day 7; blank leading or trailing cells fall
                // outside 1..days and are ignored.
                int d = row * 7 + Math.min(column, 6) - offset + 1;
                if (d >= 1 && d <= days) {
                    clickDay(new CalendarDay(year, month, d));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * 月份标题吸顶：在列表顶部画第一个可见月份的标题，下一个月的标题顶上来时把它推出去。
     */
    private class StickDecoration extends RecyclerView.ItemDecoration {
        private int position = -1;
        private View header;

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            View child = parent.getChildAt(0);
            int p = parent.getChildAdapterPosition(child);
            if (p == NO_POSITION) {
                return;
            }
            if (p != position || header == null) {
                position = p;
                header = createTitleView(p);
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The header is never attached to a parent, so it is measured at the list width
                // and laid out by hand before drawing.
                header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            }
            // 第一个可见月份的底部高于标题高度时，标题随之上移
            int top = Math.min(0, child.getBottom() - header.getHeight());
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
        }
    }
}
