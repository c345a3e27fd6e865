/*
 * Shows wheel pickers for year, month and day, and optionally hour, minute and second, then
 * returns the chosen values as zero-padded strings in the result Intent. initView builds the year
 * range from the "dateType" extra, hides wheels according to "showType", and may preselect the
 * "showDate" extra. The wheel listeners write the cur* fields, and onClick reads them when the
 * user confirms. Year and month changes go through updateDay, which rebuilds the day wheel and
 * clamps curDay so it stays a valid day.
 */
package com.jalrara.library.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.library.R;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.utils.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerActivity extends AppCompatActivity implements View.OnClickListener{
    private WheelPicker year;
    private WheelPicker month;
    private WheelPicker day;
    private WheelPicker hour;
    private WheelPicker minute;
    private WheelPicker second;
    /**
     * The cur* fields mirror the current wheel selections; month is 1-based and day is 1 to the
     * month length.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    private int curHour;
    private int curMinute;
    private int curSecond;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private TextView cancel;
    private TextView sure;
    private View allBg;
    private View timeV;
    private boolean showTime;
    private int dateType;//0 past and future, 1 past only, 2 future only
    private int showType;//0正常 1单年 2单月 3月日
    /**
     * Filled from the "showDate" extra; showMonth keeps Calendar's 0-based month.
     */
    private int showDay;
    private int showMonth;
    private int showYear;

    /**
     * Index of the current year in yearList: 0 when the list starts at this year, 10 when it
     * starts ten years ahead.
     */
    private int showPosition;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void finish() {
        // The exit animation is set right after finishing so it replaces the default close
        // transition.
        super.finish();
        overridePendingTransition(0, R.anim.exit);
    }

    /**
     * Must run after setContentView, since it looks up the wheels and reads the launching Intent's
     * extras.
     */
    public void initView() {
        year = findViewById(R.id.year);
        month = findViewById(R.id.month);
        day = findViewById(R.id.day);
        hour = findViewById(R.id.hour);
        minute = findViewById(R.id.minute);
        second = findViewById(R.id.second);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        timeV = findViewById(R.id.time_v);
        allBg = findViewById(R.id.all_bg);
        // Missing extras mean no time wheels and no preset date.
        showTime = getIntent().getExtras() == null ? false : getIntent().getExtras().getBoolean("time", false);
        String showDate = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("showDate");
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so curMonth runs 1 to 12.
        curMonth = c.get(Calendar.MONTH) + 1;
        curDay = c.get(Calendar.DAY_OF_MONTH);
        dateType=getIntent().getIntExtra("dateType",0);
        // Year lists: mode 1 has 100 entries from this year down, mode 2 has 10 entries from this
        // year up, and any other value has 110 entries starting ten years ahead.
        if (dateType==1){
            //只能选择过去
            for (int i = curYear; i > (curYear - 100); i--) {
                yearList.add("" + i);
            }
            showPosition=0;
        }else if (dateType==2){
            //只能选择未来
            for (int i = curYear; i <(curYear + 10); i++) {
                yearList.add("" + i);
            }
            showPosition=0;
        }else {
            for (int i = curYear + 10; i > (curYear - 100); i--) {
                yearList.add("" + i);
            }
            showPosition=10;
        }

        for (int i = 1; i < 13; i++) {
            monthList.add(ToolUtils.decima(i, "00"));
        }
        // These first labels are unpadded ("5"), while updateDay pads them ("05"); parseInt reads
        // both.
        for (int i = 1; i <= getDaysOfMonth(curYear, curMonth); i++) {
            dayList.add("" + i);
        }
        year.setData(yearList);
        month.setData(monthList);
        day.setData(dayList);
        year.setCurved(false);
        month.setCurved(false);
        day.setCurved(false);
        year.setVisibleItemCount(5);
        month.setVisibleItemCount(5);
        day.setVisibleItemCount(5);
        year.setSelectedItemPosition(showPosition);
        month.setSelectedItemPosition(curMonth - 1);
        day.setSelectedItemPosition(curDay - 1);
        year.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Changing the year can change February's length, so the day wheel is rebuilt.
                curYear = Integer.parseInt(data.toString());
                updateDay();
            }
        });
        month.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Month labels are "01" to "12" in order, so position + 1 is the month.
                curMonth = position + 1;
                updateDay();
            }
        });
        day.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                curDay = Integer.parseInt(data.toString());
            }
        });
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        allBg.setOnClickListener(this);
        showType = getIntent().getIntExtra("showType", 0);
        if (showType == 1) {
            month.setVisibility(View.GONE);
            day.setVisibility(View.GONE);
        } else if (showType == 2) {
            year.setVisibility(View.GONE);
            day.setVisibility(View.GONE);
        } else if (showType == 3) {
            // Treated as a 1-based month, because updateDay passes it straight to getDaysOfMonth.
            curMonth = getIntent().getIntExtra("month", 0);
            month.setVisibility(View.GONE);
            year.setVisibility(View.GONE);
            updateDay();
        }
        if (showTime) {
            timeV.setVisibility(View.VISIBLE);
            setTime();
        } else {
            timeV.setVisibility(View.GONE);
        }
        // The preset must be "yyyy-MM-dd"; on a ParseException the wheels keep today's date.
        if (!TextUtils.isEmpty(showDate)) {
            try {
                Date showD = new SimpleDateFormat("yyyy-MM-dd").parse(showDate);
                Calendar showC = Calendar.getInstance();
                showC.setTime(showD);
                showDay = showC.get(Calendar.DAY_OF_MONTH);
                showMonth = showC.get(Calendar.MONTH);
                showYear = showC.get(Calendar.YEAR);
                // yearIndex follows each list's order. For example, in mode 0 a showYear of
                // curYear - 3 gives 3 + 10 = 13. An out-of-range year leaves yearIndex unchanged,
                // 0 by default.
                if (dateType==1){
                    if (showYear<=curYear&&showYear>(curYear - 100)){
                        yearIndex=curYear-showYear;
                    }
                }else if (dateType==2){
                    if (showYear<(curYear + 10)&&showYear>=curYear){
                        yearIndex=showYear-curYear;
                    }
                }else {
                    if (showYear<=(curYear + 10)&&showYear>(curYear - 100)){
                        yearIndex=curYear-showYear+10;
                    }
                }
                year.setSelectedItemPosition(yearIndex);
                month.setSelectedItemPosition(showMonth);
                // Read back from the wheel, so curYear matches what is shown even when showYear
                // was out of range.
                curYear = Integer.parseInt(year.getData().get(year.getSelectedItemPosition()).toString());
                // curMonth must be set before updateDay so the day list has the preset month's
                // length.
                curMonth = showMonth + 1;
                updateDay();
                // Clamps the day, so a showDay of 31 in a 30-day month selects index 29, day 30.
                day.setSelectedItemPosition(Math.min(showDay, dayList.size()) - 1);
                // All three values are re-read from the wheels because updateDay may have clamped
                // curDay.
                curMonth = Integer.parseInt(month.getData().get(month.getSelectedItemPosition()).toString());
                curDay = Integer.parseInt(day.getData().get(day.getSelectedItemPosition()).toString());
                curYear = Integer.parseInt(year.getData().get(year.getSelectedItemPosition()).toString());
            } catch (ParseException e) {

            }
        }
    }
/**
 * Wheel index for the preset year; stays 0 when showYear falls outside the list.
 */
int yearIndex;
    @Override
    public void onClick(View v) {
        // Tapping the background acts like cancel: the activity finishes without calling
        // setResult.
        if (v.getId() == R.id.cancel || v.getId() == R.id.all_bg) {
            finish();
        } else if (v.getId() == R.id.sure) {
            Intent i = new Intent();
            String m;
            String d;
            // Pads to two digits, so curMonth 7 gives 7 / 10 == 0 and becomes "07", while 12 stays
            // "12".
            if (curMonth / 10 == 0) {
                m = "0" + curMonth;
            } else {
                m = "" + curMonth;
            }
            if (curDay / 10 == 0) {
                d = "0" + curDay;
            } else {
                d = "" + curDay;
            }
            i.putExtra("date", curYear + "-" + m + "-" + d);
            i.putExtra("year", "" + curYear);
            i.putExtra("month", "" + m);
            i.putExtra("day", "" + d);
            // Without the time wheels, setTime never runs and the hour, minute and second stay 0,
            // so "time" is "00:00:00".
            i.putExtra("hour", ToolUtils.decima(curHour, "00"));
            i.putExtra("minute", ToolUtils.decima(curMinute, "00"));
            i.putExtra("second", ToolUtils.decima(curSecond, "00"));
            i.putExtra("time",ToolUtils.decima(curHour, "00")+":"+ToolUtils.decima(curMinute, "00")+":"+ToolUtils.decima(curSecond, "00"));
            setResult(RESULT_OK, i);
            finish();
        }
    }

    // month is 1-based: day 0 of the following (0-based) month is the last day of this one
    public static int getDaysOfMonth(int year, int month) {
        // For example, a month of 2 sets day 0 of 0-based month 2 (March), which Calendar rolls
        // back to February's last day, 28 or 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        initView();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the entry animation also plays when the activity returns to
        // the foreground.
        overridePendingTransition(R.anim.entry, 0);
    }

    /**
     * Called only when the "time" extra is true. It fills the hour wheel with 00 to 23 and the
     * minute and second wheels with 00 to 59, and preselects the current time; each value equals
     * its position, so the wheel index is the value.
     */
    public void setTime() {
        Calendar c = Calendar.getInstance();
        curHour = c.get(Calendar.HOUR_OF_DAY);
        curMinute = c.get(Calendar.MINUTE);
        curSecond = c.get(Calendar.SECOND);
        for (int i = 0; i < 24; i++) {
            hourList.add(ToolUtils.decima(i, "00"));
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(ToolUtils.decima(i, "00"));
        }
        for (int i = 0; i < 60; i++) {
            secondList.add(ToolUtils.decima(i, "00"));
        }
        hour.setData(hourList);
        minute.setData(minuteList);
        second.setData(secondList);
        hour.setCurved(false);
        minute.setCurved(false);
        second.setCurved(false);
        hour.setSelectedItemPosition(curHour);
        minute.setSelectedItemPosition(curMinute);
        second.setSelectedItemPosition(curSecond);
        hour.setVisibleItemCount(5);
        minute.setVisibleItemCount(5);
        second.setVisibleItemCount(5);
        hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Labels are zero-padded numbers, so parseInt gives the value directly.
                curHour = Integer.parseInt(data.toString());
            }
        });
        minute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                curMinute = Integer.parseInt(data.toString());
            }
        });
        second.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                curSecond = Integer.parseInt(data.toString());
            }
        });
    }

    /**
     * Rebuilds the day labels for curYear and curMonth, then clamps curDay to the new length. For
     * example, moving from day 31 to a 28-day February sets curDay to 28 and selects index 27.
     */
    public void updateDay() {
        dayList.clear();
        for (int i = 1; i <= getDaysOfMonth(curYear, curMonth); i++) {
            dayList.add(ToolUtils.decima(i, "00"));
        }
        // setData must come before setSelectedItemPosition so the position refers to the new list.
        day.setData(dayList);
        curDay = Math.min(curDay, dayList.size());
        day.setSelectedItemPosition(curDay - 1);
    }
}
