/*
 * Binds hospital schedule slots into rows that show the period, the start–end time and the
 * remaining capacity. The reserve button is registered for clicks and colored orange only while
 * capacity is above zero.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.ResponseListHospitalSchedule;

import java.util.List;

public class ReservationSelectDateAdapter extends BaseQuickAdapter<ResponseListHospitalSchedule.DataDTO, BaseViewHolder> {

    public ReservationSelectDateAdapter(int layoutResId, @Nullable List<ResponseListHospitalSchedule.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseListHospitalSchedule.DataDTO item) {
        helper.setText(R.id.tvTime1, item.getTimePeriod());
        // Drops the last three characters of each time, for example "09:00:00" becomes "09:00"
        // (length 8 minus 3 gives substring 0 to 5).
        helper.setText(R.id.tvTime2, item.getStartTime().substring(0, item.getStartTime().length() - 3)
                + " ~ " + item.getEndTime().substring(0, item.getEndTime().length() - 3));
        helper.setText(R.id.tvNum, "余" + item.getRemainingCapacity());

        // A full slot gets the grey background and no click registration in this binding.
        if (item.getRemainingCapacity() > 0) {
            helper.addOnClickListener(R.id.tvReservation);
            helper.setBackgroundRes(R.id.tvReservation, R.drawable.round_botton_orgen);
        } else {
            helper.setBackgroundRes(R.id.tvReservation, R.drawable.round_gray);
        }
    }
}
