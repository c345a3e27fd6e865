/*
 * Stand-in for huanghaibin's CalendarView (com.haibin:calendarview, not served by any registry):
 * a plain month grid (weeks start on Sunday) that marks today, the selected day and the days
 * given by setSchemeDate. Tapping a day selects it; moving to another month selects today there
 * or else the 1st. showYearSelectLayout shows the twelve months of a year to pick from.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF1989FF;

    private final Calendar mToday = new Calendar();
    private Calendar mSelected;
    private int mShowYear, mShowMonth;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private boolean mYearMode;
    private int mPanelYear;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mWeekBarHeight, mCellHeight;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes such as colours, week start, date range and custom month views are not
     * read in this stub, unlike the library's CalendarView, which styles and limits the calendar
     * from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        mSelected = day(mShowYear, mShowMonth, mToday.getDay());
        mWeekBarHeight = dp(32);
        mCellHeight = dp(52);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /** Marks days: keys are Calendar.toString() (yyyyMMdd), values carry the scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : new HashMap<>(schemes);
        invalidate();
    }

    /** Shows the months of this year; scrollToPre/Next then change the year. */
    public void showYearSelectLayout(int year) {
        mYearMode = true;
        mPanelYear = year;
        invalidate();
    }

    public void scrollToPre() {
        if (mYearMode) {
            changePanelYear(-1);
        } else if (mShowMonth == 1) {
            showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    public void scrollToNext() {
        if (mYearMode) {
            changePanelYear(1);
        } else if (mShowMonth == 12) {
            showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    public void scrollToCurrent() {
        mYearMode = false;
        showMonth(mToday.getYear(), mToday.getMonth());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    private void changePanelYear(int delta) {
        mPanelYear += delta;
        invalidate();
        if (mYearListener != null) {
            mYearListener.onYearChange(mPanelYear);
        }
    }

    /** Shows a month and selects today in it, or else its 1st. */
    private void showMonth(int year, int month) {
        mShowYear = year;
        mShowMonth = month;
        boolean current = year == mToday.getYear() && month == mToday.getMonth();
        select(day(year, month, current ? mToday.getDay() : 1), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(withScheme(calendar), isClick);
        }
    }

    private Calendar withScheme(Calendar calendar) {
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column of the 1st of the month, 0 for Sunday. */
    private static int firstColumn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mWeekBarHeight + mCellHeight * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        if (mYearMode) {
            drawYear(canvas, top);
            return;
        }
        mTextPaint.setTextSize(sp(13));
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], getPaddingLeft() + cellWidth * (i + 0.5f), top + mWeekBarHeight * 0.65f, mTextPaint);
        }
        int first = firstColumn(mShowYear, mShowMonth);
        int days = daysInMonth(mShowYear, mShowMonth);
        // Only the shown month's own days are drawn in this stub; the library's default mode also
        // fills the leading and trailing cells with days of the neighbouring months.
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float left = getPaddingLeft() + cellWidth * (cell % 7);
            float cellTop = top + mWeekBarHeight + mCellHeight * (cell / 7);
            RectF rect = new RectF(left + dp(2), cellTop + dp(2), left + cellWidth - dp(2), cellTop + mCellHeight - dp(2));
            Calendar calendar = day(mShowYear, mShowMonth, d);
            Calendar scheme = mSchemes.get(calendar.toString());
            boolean selected = calendar.equals(mSelected);
            if (selected) {
                mFillPaint.setColor(ACCENT);
                canvas.drawRoundRect(rect, dp(6), dp(6), mFillPaint);
            } else if (scheme != null) {
                mFillPaint.setColor(scheme.getSchemeColor());
                canvas.drawRoundRect(rect, dp(6), dp(6), mFillPaint);
            }
            mTextPaint.setTextSize(sp(16));
            mTextPaint.setColor(selected ? Color.WHITE : calendar.equals(mToday) ? ACCENT : 0xFF333333);
            float numberY = scheme != null && scheme.getScheme() != null ? rect.centerY() : rect.centerY() + sp(6);
            canvas.drawText(String.valueOf(d), rect.centerX(), numberY, mTextPaint);
            if (scheme != null && scheme.getScheme() != null) {
                mTextPaint.setTextSize(sp(10));
                mTextPaint.setColor(selected ? Color.WHITE : readable(scheme.getSchemeColor()));
                canvas.drawText(scheme.getScheme(), rect.centerX(), rect.centerY() + sp(14), mTextPaint);
            }
        }
    }

    private void drawYear(Canvas canvas, float top) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        mTextPaint.setTextSize(sp(16));
        mTextPaint.setColor(0xFF333333);
        canvas.drawText(mPanelYear + "年", getPaddingLeft() + width / 2, top + mWeekBarHeight * 0.7f, mTextPaint);
        float cellWidth = width / 4, cellHeight = mCellHeight * 2;
        for (int m = 1; m <= 12; m++) {
            float x = getPaddingLeft() + cellWidth * ((m - 1) % 4) + cellWidth / 2;
            float y = top + mWeekBarHeight + cellHeight * ((m - 1) / 4) + cellHeight / 2;
            mTextPaint.setColor(mPanelYear == mShowYear && m == mShowMonth ? ACCENT : 0xFF333333);
            canvas.drawText(m + "月", x, y, mTextPaint);
        }
    }

    /** An opaque version of the scheme colour, or grey when that would be too light to read. */
    private static int readable(int color) {
        int opaque = color | 0xFF000000;
        double luminance = (0.299 * Color.red(opaque) + 0.587 * Color.green(opaque) + 0.114 * Color.blue(opaque)) / 255;
        return luminance > 0.8 ? 0xFF999999 : opaque;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        // A finger that moves more than 10dp is ignored in this stub, whereas the library pages
        // between months when the user swipes.
        if (event.getActionMasked() != MotionEvent.ACTION_UP
                || Math.abs(event.getX() - mDownX) > dp(10) || Math.abs(event.getY() - mDownY) > dp(10)) {
            return true;
        }
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop() - mWeekBarHeight;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (y < 0 || x < 0 || x >= width) {
            return true;
        }
        if (mYearMode) {
            int row = (int) (y / (mCellHeight * 2)), column = (int) (x / (width / 4));
            if (row < 3) {
                mYearMode = false;
                showMonth(mPanelYear, row * 4 + column + 1);
            }
            return true;
        }
        int cell = (int) (y / mCellHeight) * 7 + (int) (x / (width / 7));
        int d = cell - firstColumn(mShowYear, mShowMonth) + 1;
        if (d >= 1 && d <= daysInMonth(mShowYear, mShowMonth)) {
            performClick();
            select(day(mShowYear, mShowMonth, d), true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnCalendarSelectListener {
        /** For days outside an allowed range; this grid sets no range, so it is not called. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
