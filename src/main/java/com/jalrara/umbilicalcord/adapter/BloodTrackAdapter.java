/*
 * Draws a vertical timeline of CollectFollowVO steps. Each row has a dot, connector lines above
 * and below, a title and a time. The status decides the dot image and the colors, and the row's
 * position decides which connectors are drawn, so the lines join into one track.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.CollectFollowVO;

import java.util.List;

public class BloodTrackAdapter extends BaseQuickAdapter<CollectFollowVO, BaseViewHolder> {
    public BloodTrackAdapter(int layoutResId, @Nullable List<CollectFollowVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFollowVO item) {

        // For status "2" the row uses circle_n_small, line color on both connectors and edit_text
        // title color, and hides the time. Status "3" uses circle_f_big, with line color above and
        // button_color below. Any other status uses circle_f_small with button_color on both
        // connectors.
        if (item.getStatus().equals("2")) {
            helper.setImageResource(R.id.dot, R.drawable.circle_n_small);
            helper.setBackgroundColor(R.id.line, mContext.getResources().getColor(R.color.line));
            helper.setBackgroundColor(R.id.line_top, mContext.getResources().getColor(R.color.line));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.edit_text));
            helper.setGone(R.id.time,false);
        } else if(item.getStatus().equals("3")){
            helper.setImageResource(R.id.dot, R.drawable.circle_f_big);
            helper.setBackgroundColor(R.id.line_top, mContext.getResources().getColor(R.color.line));
            helper.setBackgroundColor(R.id.line, mContext.getResources().getColor(R.color.button_color));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.time,true);
        }else {
            helper.setImageResource(R.id.dot, R.drawable.circle_f_small);
            helper.setBackgroundColor(R.id.line_top, mContext.getResources().getColor(R.color.button_color));
            helper.setBackgroundColor(R.id.line, mContext.getResources().getColor(R.color.button_color));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.time,true);
        }

        // The last row drops its lower connector and the first drops its upper one. For three
        // items, row 0 has no top line, row 2 has no bottom line and row 1 keeps both. A single
        // item has neither.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.line_top, false);
        } else {
            helper.setGone(R.id.line_top, true);
        }

        helper.setText(R.id.name, item.getTitle());
        // A null follow time is shown as an empty string.
        helper.setText(R.id.time,item.getFollowTime()==null?"":item.getFollowTime());

    }
}
