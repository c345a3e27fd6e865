/*
 * Shows one blood-collection appointment, identified by the "id" extra, and reloads it from the
 * server on every onResume. Cancel and reschedule each open a confirmation dialog. Confirming
 * calls cancelReservation with 1, which posts a cancellation, or 2, which opens
 * ReservationSelectDateActivity with the appointment's ids and closes this screen.
 * reservationDetail is the shared state: it is set only by a successful load that has data, and
 * cancelReservation does nothing until then.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.HospitalControllerApi;
import io.swagger.client.model.ReservationCancelParam;
import io.swagger.client.model.ResponseReservetionDetail;

public class ReservationDetailActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCardID)
    TextView tvCardID;
    @BindView(R.id.tvReservationHospital)
    TextView tvReservationHospital;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.reAppointment)
    TextView reAppointment;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * The last response that carried data. It supplies the contract, schedule and appointment ids
     * for cancel and reschedule.
     */
    private ResponseReservetionDetail reservationDetail;
    private CustomProgressDialog dialog;
    private HospitalControllerApi api;

    @Override
    public int getLayout() {
        return R.layout.activity_reservation_detail;
    }

    @Override
    public void initView() {
        setTitle("预约采血");
        api = new HospitalControllerApi();
        // The dialog's left button confirms and right does nothing, so only confirming runs
        // cancelReservation.
        cancel.setOnClickListener(view -> {
            new AlertDialog(ReservationDetailActivity.this).setDialog("取消预约", "确定取消预约吗？", "确定", "取消", new AlertDialog.IosDialogListener() {
                @Override
                public void left() {
                    cancelReservation(1);
                }

                @Override
                public void right() {

                }
            }).show();
        });
        reAppointment.setOnClickListener(view -> {
            new AlertDialog(ReservationDetailActivity.this).setDialog("重新预约", "确定重新预约吗？", "确定", "取消", new AlertDialog.IosDialogListener() {
                @Override
                public void left() {
                    cancelReservation(2);
                }

                @Override
                public void right() {

                }
            }).show();
        });

        // The cancel and reschedule bar is hidden when the stored login type is 0 and shown for
        // any other value.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the details after returning from another screen.
        reservationDetail();
    }

    private void cancelReservation(int type) {
        // Ignores taps until a detail load has succeeded.
        if (reservationDetail == null) return;
        if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", reservationDetail.getData().getContractId());
            bundle.putString("scheduleId", reservationDetail.getData().getScheduleId());
            bundle.putString("appointmentId", reservationDetail.getData().getId());
            // Starts date selection with request code 100, then finishes this screen so it is not
            // left underneath.
            startActivityWithExtra(ReservationSelectDateActivity.class, bundle, false, 100);
            finish();
        } else {
            dialog = ToastUtils.showProgress(ReservationDetailActivity.this, dialog, "");
            ReservationCancelParam reservationCancelParam = new ReservationCancelParam();
            reservationCancelParam.setContractId(reservationDetail.getData().getContractId());
            reservationCancelParam.setScheduleId(reservationDetail.getData().getScheduleId());
            reservationCancelParam.setAppointmentId(reservationDetail.getData().getId());
            reservationCancelParam.setUserId(SPuUtils.getUser().getUserId());
            api.cancelReservationPOST(reservationCancelParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {
                    if (DismissUtils.isLive(ReservationDetailActivity.this)) {
                        if (dialog != null) dialog.dismiss();
                        if (response.getCode().equals("200")) {
                            ToastUtils.showToast(activity, "取消成功");
                            Intent intent = new Intent();
                            // The caller receives RESULT_OK with an empty intent before this
                            // screen closes.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Non-200 codes and messages are passed to DismissUtils.isLogin.
                            DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                        }
                    }
                }
            }, new ErrorResponse());
        }
    }

    private void reservationDetail() {
        // The previous dialog instance is passed back into showProgress each time a load starts.
        dialog = ToastUtils.showProgress(ReservationDetailActivity.this, dialog, "");
        api.reservationDetailGET(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"), new Response.Listener<ResponseReservetionDetail>() {
            @Override
            public void onResponse(ResponseReservetionDetail response) {
                if (DismissUtils.isLive(ReservationDetailActivity.this)) {
                    if (dialog != null) dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        // A 200 reply without data leaves the views and any earlier
                        // reservationDetail unchanged.
                        if (response.getData() != null) {
                            reservationDetail = response;
                            tvName.setText(response.getData().getPartyAName());
                            // Phone and ID card numbers are shown in masked form by their helpers.
                            tvPhone.setText(PhoneUtils.getPhoneStar(response.getData().getPartyAMobile()));
                            tvCardID.setText(IDCardUtils.getCardStarUtils(response.getData().getPartyACardNum()));
                            tvReservationHospital.setText(response.getData().getHospitalName());
                            tvTime.setText(response.getData().getAppointmentDate() + "\n" + response.getData().getStartTime() + " - " + response.getData().getEndTime());
                        }
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
