/*
 * Binds each string of the data list to select_list_text in the given layout, while
 * BaseQuickAdapter handles view recycling and the list.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import java.util.List;

public class SelectListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.select_list_text,item);
    }
}
