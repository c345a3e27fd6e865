/*
 * Shows time slots, one TimeBean per item, as a circle holding the time text. A selected slot gets
 * the focused circle and the main colour, and an unselected one gets the normal circle and grey
 * text. Changing isSelect and refreshing the adapter therefore moves the highlight. Taps on
 * time_check are registered as child clicks, which the host handles through BaseQuickAdapter's
 * child click listener.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    public TimeAdapter(int layoutResId, @Nullable List<TimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeBean item) {
        holder.setText(R.id.time_check, item.getTime());
        // Registering the child click here means the item's own click does not receive taps on the
        // circle.
        holder.addOnClickListener(R.id.time_check);
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.time_check, R.drawable.circle_focus);
            holder.setTextColor(R.id.time_check, mContext.getResources().getColor(R.color.main_color));
        } else {
            holder.setBackgroundRes(R.id.time_check, R.drawable.circle_normal);
            holder.setTextColor(R.id.time_check, mContext.getResources().getColor(R.color.text_gray));
        }
    }
}
