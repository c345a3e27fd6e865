/*
 * Lets the user pick a hospital, browse a month calendar marked with that hospital's schedule, and
 * book a slot on a chosen day. initView wires the views and listeners and requests the tips text,
 * but no schedule is fetched until hospitalCode is set from the hospital picker's result.
 * getHospitalScheduling(1) loads the month held in year and month and paints day marks, while
 * getHospitalScheduling(2) loads the slots of the day in year, month and day into the shared data
 * list shown by mAdapter. Tapping a slot with capacity opens a confirmation dialog and then calls
 * reservationBloodCollection, which sets RESULT_OK and finishes on success.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.ReservationSelectDateAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.HospitalControllerApi;
import io.swagger.client.model.ReservationBloodCollectionParam;
import io.swagger.client.model.ReservationCancelParam;
import io.swagger.client.model.ResponseListHospitalSchedule;
import io.swagger.client.model.ResponseTipsVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationSelectDateActivity extends BaseActivity {
    @BindView(R.id.hospital)
    TextView hospital;

    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.ivLastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.ivNextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.tvRemainingCapacity)
    TextView tvRemainingCapacity;
    @BindView(R.id.mCalendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ReservationSelectDateAdapter mAdapter;

    private CustomProgressDialog dialog;
    private HospitalControllerApi api;
    /**
     * Empty until a hospital is chosen; getHospitalScheduling returns at once without a request
     * while it stays empty.
     */
    private String hospitalCode = "";
    /**
     * Backing list of mAdapter. A non-empty day response replaces this reference with the
     * response's own list, so later clear() calls empty that list instead.
     */
    List<ResponseListHospitalSchedule.DataDTO> data = new ArrayList<>();
    /**
     * Text for the booking confirmation dialog; it stays empty until getTips answers.
     */
    private String tips = "";
    /**
     * Taken from the launching intent when present. A non-empty value is sent as the booking's
     * appointmentId, otherwise null is sent.
     */
    private String appointmentId = "";
    /**
     * Slot id from the intent, read only by cancelReservation.
     */
    private String scheduleId = "";
    /**
     * year and month hold the month last requested and day the selected day; onCalendarSelect
     * compares against year and month to decide whether the month must be reloaded.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Last successful month response, kept so onCalendarSelect can find a day's capacity without
     * another request.
     */
    ResponseListHospitalSchedule responseListHospitalSchedule;

    @Override
    public int getLayout() {
        return R.layout.activity_reservation_select_date;
    }

    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle("预约采血");
        // scheduleId is read only when appointmentId is present, so both keep their empty defaults
        // otherwise.
        if (getIntent().getStringExtra("appointmentId") != null) {
            appointmentId = getIntent().getStringExtra("appointmentId");
            scheduleId = getIntent().getStringExtra("scheduleId");
        }
        api = new HospitalControllerApi();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReservationSelectDateAdapter(R.layout.item_reservation_select_date, data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tvReservation) {
                    // Slots with a remaining capacity of 0 or below ignore taps, so no dialog
                    // opens for them.
                    if (mAdapter.getItem(position).getRemainingCapacity() <= 0) {
                        return;
                    }
                    ShowDialog showDialog = new ShowDialog(ReservationSelectDateActivity.this);
                    showDialog.setTitle("提示");
                    // If getTips has not answered yet, the dialog shows the empty default.
                    showDialog.setContentleft(tips);
                    showDialog.setCancel(R.string.cancel_reservation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog.dismiss();
                        }
                    });
                    showDialog.setSure(R.string.confirm_reservation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog.dismiss();
                            // The booking receives the tapped slot's id, read through the adapter
                            // at click time.
                            reservationBloodCollection(mAdapter.getItem(position).getId());
                        }
                    });
                    showDialog.show();
                }
            }
        });
        hospital.setText(R.string.please_select_hospital);
        hospital.setOnClickListener(v -> startActivityWithExtra(SelectHospitalActivity.class, "index", 3, false, 1));

        // Seeds the selection with today's date. The getHospitalScheduling(1) call below sends
        // nothing on first start because hospitalCode is still empty here.
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        getHospitalScheduling(1);
        tvMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        tvMonth.setOnClickListener(v -> {
            // The first tap on a collapsed calendar only expands it; a tap while expanded opens
            // the year picker for the stored year.
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
                return;
            }
            mCalendarView.showYearSelectLayout(year);
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The list is cleared before anything else, so the previous day's slots never stay
                // visible under a new selection.
                data.clear();
                mAdapter.setNewData(data);
                tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                // Same month as loaded: only day changes, and capacity is looked up in the cached
                // month response.
                if (year == calendar.getYear() && month == calendar.getMonth()) {
                    year = calendar.getYear();
                    month = calendar.getMonth();
                    day = calendar.getDay();
                    if (responseListHospitalSchedule != null && responseListHospitalSchedule.getData() != null) {
                        for (int i = 0; i < responseListHospitalSchedule.getData().size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
                                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                                // Normalises the day for comparison: month 3, day 5 becomes
                                // year-3-5, parsed with yyyy-M-d and reformatted as year-03-05,
                                // which is then compared with scheduleDate as text.
                                String s = year + "-" + month + "-" + day;
                                Date date = sdf.parse(s);
                                if (sdfs.format(date).equals(responseListHospitalSchedule.getData().get(i).getScheduleDate())
                                        && responseListHospitalSchedule.getData().get(i).getRemainingCapacity() > 0) {
                                    tvRemainingCapacity.setVisibility(View.VISIBLE);
                                    tvRemainingCapacity.setText("（" + responseListHospitalSchedule.getData().get(i).getRemainingCapacity() + "/" + responseListHospitalSchedule.getData().get(i).getMaxCapacity() + "）");
                                    // A matching day with capacity shows remaining/max and loads
                                    // that day's slots; the early return keeps the hide step below
                                    // from running.
                                    getHospitalScheduling(2);
                                    return;
                                }
                            } catch (ParseException e) {
                                // A ParseException is rethrown unchecked, ending the handler.
                                throw new RuntimeException(e);
                            }
                        }
                        // Reached when no entry matches the day or the matching entry has no
                        // capacity.
                        tvRemainingCapacity.setVisibility(View.GONE);
                    } else {
                        tvRemainingCapacity.setVisibility(View.GONE);
                    }
                } else {
                    // A different month: store the new date and reload the month; that reload
                    // fetches the day's slots itself if the selected day has capacity.
                    year = calendar.getYear();
                    month = calendar.getMonth();
                    day = calendar.getDay();
                    tvRemainingCapacity.setVisibility(View.GONE);
                    getHospitalScheduling(1);
                }
            }
        });
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int i) {
                // Only the header changes here, and it shows just the year. year and month keep
                // the loaded values until a day is selected.
                tvMonth.setText(i + "年");
            }
        });
        ivLastMonth.setOnClickListener(v -> {
            mCalendarView.scrollToPre();
        });
        ivNextMonth.setOnClickListener(v -> {
            mCalendarView.scrollToNext();
        });
        // Requested once per start; its answer only fills tips.
        getTips();
    }

    private void getTips() {
        ConsentformControllerApi api = new ConsentformControllerApi();
        // The answer is ignored when it or its data is null, or when DismissUtils.isLive rejects
        // the activity.
        api.getTips(SPuUtils.getUser().getToken(), new Response.Listener<ResponseTipsVo>() {
            @Override
            public void onResponse(ResponseTipsVo o) {
                if (DismissUtils.isLive(ReservationSelectDateActivity.this)) {
                    if (o != null && o.getData() != null) {
                        tips = o.getData().getAppointmentTip();
                    }
                }
            }
        }, new ErrorResponse());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with requestCode 1, RESULT_OK and data applies. It resets the header to
        // today's month, scrolls the calendar back to it and reloads the month using the year and
        // month fields as they stand.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            hospital.setText(data.getStringExtra("name"));
            hospitalCode = data.getStringExtra("code");
            tvMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
            mCalendarView.scrollToCurrent();
            getHospitalScheduling(1);
        }
    }

    /**
     * step 1 requests the month's schedule and paints calendar marks; any other value requests the
     * selected day's slots and fills the list. Both share the dialog field, and each response
     * dismisses it.
     */
    private void getHospitalScheduling(int step) {
        if (hospitalCode.isEmpty()) {
            return;
        }
        try {
            dialog = ToastUtils.showProgress(this, dialog, "");
            if (step == 1) {
                // The month is zero-padded through a parse and reformat: month 3 is built as
                // year-3 and sent as year-03.
                String s = year + "-" + month;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM");
                Date date = sdf.parse(s);

                // The intent's "id" is passed as the first identifier with hospitalCode; this call
                // sends the month filter and leaves the day filter null.
                api.getHospitalScheduling(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"), hospitalCode, sdff.format(date), null
                        , new Response.Listener<ResponseListHospitalSchedule>() {
                            @Override
                            public void onResponse(ResponseListHospitalSchedule responses) {
                                if (DismissUtils.isLive(ReservationSelectDateActivity.this)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // Only code "200" updates the screen; any other code and
                                    // message go to DismissUtils.isLogin.
                                    if (responses.getCode().equals("200")) {
                                        // An empty month clears the previous schemes and
                                        // replaces responseListHospitalSchedule.
                                        if (responses.getData() == null || responses.getData().isEmpty()) {
                                            // An empty month still replaces the cached response
                                            // and clears all marks, so an old month's marks and
                                            // capacities are not reused.
                                            responseListHospitalSchedule = responses;
                                            mCalendarView.setSchemeDate(new HashMap<>());
                                        }
                                        if (responses.getData() != null && !responses.getData().isEmpty()) {
                                            responseListHospitalSchedule = responses;
                                            Map<String, Calendar> map = new HashMap<>();
                                            for (int i = 0; i < responses.getData().size(); i++) {
                                                // The day of month is the third dash-separated field
                                                // of scheduleDate, so a date ending in -07 gives 7.
                                                // The mark is placed in the stored year and month,
                                                // not the year and month of that string.
                                                int dayd = Integer.parseInt(responses.getData().get(i).getScheduleDate().split("-")[2]);

                                                if (responses.getData().get(i).getRemainingCapacity() > 0) {
                                                    // Each mark is keyed by the toString of an identical
                                                    // Calendar; days with capacity are labelled with the
                                                    // remaining count.
                                                    map.put(getSchemeCalendar(year, month, dayd, 0x0F1989FF, "余" + responses.getData().get(i).getRemainingCapacity()).toString(), getSchemeCalendar(year, month, dayd, 0x0F1989FF, "余" + responses.getData().get(i).getRemainingCapacity()));
                                                    if (day == dayd) {
                                                        // When the selected day is in the response with
                                                        // capacity, its slots are requested too; that nested
                                                        // call reassigns the shared dialog.
                                                        getHospitalScheduling(2);
                                                    }

                                                } else if (responses.getData().get(i).getRemainingCapacity() == 0) {
                                                    // Capacity exactly 0 gets one label and colour;
                                                    // negative capacity falls through to the next branch
                                                    // with another.
                                                    map.put(getSchemeCalendar(year, month, dayd, 0x0FF9F9F9, "约满").toString(), getSchemeCalendar(year, month, dayd, 0x0FF9F9F9, "约满"));
                                                } else {
                                                    map.put(getSchemeCalendar(year, month, dayd, 0x0F666666, "不可约").toString(), getSchemeCalendar(year, month, dayd, 0x0F666666, "不可约"));
                                                }
                                            }

                                            // The new map replaces all existing marks in one call.
                                            mCalendarView.setSchemeDate(map);
                                        }
                                    } else {
                                        DismissUtils.isLogin(activity, responses.getCode(), responses.getMsg());
                                    }
                                }

                            }
                        }, new ErrorResponse());

            } else {
                // Same zero-padding as the month case: day 5 of month 3 is sent as year-03-05.
                String s = year + "-" + month + "-" + day;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(s);

                // This call sends the day filter and leaves the month filter null.
                api.getHospitalScheduling(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"), hospitalCode,
                        null, sdff.format(date), new Response.Listener<ResponseListHospitalSchedule>() {
                            @Override
                            public void onResponse(ResponseListHospitalSchedule responses) {
                                if (DismissUtils.isLive(ReservationSelectDateActivity.this)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (responses.getCode().equals("200")) {
                                        if (responses.getData() != null && !responses.getData().isEmpty()) {
                                            // A non-empty response becomes the adapter's list; an
                                            // empty one clears the current list so no stale slots
                                            // remain.
                                            data = responses.getData();
                                            mAdapter.setNewData(data);
                                        } else {
                                            data.clear();
                                            mAdapter.setNewData(data);
                                        }
                                    } else {
                                        DismissUtils.isLogin(activity, responses.getCode(), responses.getMsg());
                                    }
                                }

                            }
                        }, new ErrorResponse());
            }


        } catch (ParseException e) {
            // A parse failure is printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Builds a mark for one day; setSchemeDate matches it to a cell by year, month and day, and
     * shows the text in the given colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Books the given slot for the contract id from the intent's "id" and the signed-in user.
     */
    private void reservationBloodCollection(String scheduleId) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        ReservationBloodCollectionParam param = new ReservationBloodCollectionParam();
        param.setContractId(getIntent().getStringExtra("id"));
        param.setScheduleId(scheduleId);
        param.setUserId(SPuUtils.getUser().getUserId());
        // An empty appointmentId is sent as null rather than as an empty string.
        if (appointmentId != null && !appointmentId.isEmpty()) {
            param.setAppointmentId(appointmentId);
        } else {
            param.setAppointmentId(null);
        }
        api.reservationBloodCollectionPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(ReservationSelectDateActivity.this)) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // On "200" the activity returns RESULT_OK with an empty intent and
                            // closes; other codes go to DismissUtils.isLogin and the screen stays.
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(activity, ("预约成功"));
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

    /**
     * Cancels the appointment from the intent, using the field scheduleId, not the parameter. Only
     * on success does it book the parameter's slot through reservationBloodCollection, which again
     * sends appointmentId when non-empty.
     */
    private void cancelReservation(String scheduleId) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        ReservationCancelParam param = new ReservationCancelParam();
        param.setContractId(getIntent().getStringExtra("id"));
        param.setScheduleId(this.scheduleId);
        param.setAppointmentId(appointmentId);
        param.setUserId(SPuUtils.getUser().getUserId());
        api.cancelReservationPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(ReservationSelectDateActivity.this)) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (response.getCode().equals("200")) {
                                reservationBloodCollection(scheduleId);
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

}
