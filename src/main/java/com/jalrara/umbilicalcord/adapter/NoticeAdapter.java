/*
 * Binds one message row, putting its title, send time and content into three text views as given,
 * with no formatting or click handling.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.MessageVO;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<MessageVO, BaseViewHolder> {

    public NoticeAdapter(int layoutResId, @Nullable List<MessageVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageVO bean) {
        helper.setText(R.id.title, bean.getTitle());
        helper.setText(R.id.time, bean.getSendTime());
        helper.setText(R.id.notice_content, bean.getContent());
    }
}
