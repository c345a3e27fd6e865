/*
 * Binds a help entry by putting its question in the title view and its answer in the content view,
 * with no click handling.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.Qa;

import java.util.List;

public class MyHelpAdapter extends BaseQuickAdapter<Qa, BaseViewHolder> {

    public MyHelpAdapter(int layoutResId, @Nullable List<Qa> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Qa bean) {
        helper.setText(R.id.help_title, bean.getQuestion());
        helper.setText(R.id.help_content, bean.getAnswer());
    }
}
