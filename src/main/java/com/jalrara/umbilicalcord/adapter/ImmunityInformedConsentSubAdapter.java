/*
 * Binds one yes/no question, joining its sort number and text with "、" and picking the two check
 * marks from isChooseTrue. The buttons are only registered as child clicks, so the parent
 * adapter's listener decides what a tap stores.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.ImmunityInformedConsentform;

import java.util.List;

public class ImmunityInformedConsentSubAdapter extends BaseQuickAdapter<ImmunityInformedConsentform, BaseViewHolder> {

    public ImmunityInformedConsentSubAdapter(int layoutResId, @Nullable List<ImmunityInformedConsentform> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImmunityInformedConsentform bean) {
        helper.setText(R.id.tvTitle, bean.getQuestionSort() + "、" + bean.getQuestion());
        // 1 marks the yes side and 0 the no side. Any other value, such as the -1 set after a
        // rejected special answer, leaves both unselected.
        if (bean.getIsChooseTrue() == 1) {
            helper.setImageResource(R.id.ivTrue, R.mipmap.ic_select);
            helper.setImageResource(R.id.ivFalse, R.mipmap.ic_unselect);
        } else if(bean.getIsChooseTrue() == 0){
            helper.setImageResource(R.id.ivTrue, R.mipmap.ic_unselect);
            helper.setImageResource(R.id.ivFalse, R.mipmap.ic_select);
        } else {
            helper.setImageResource(R.id.ivTrue, R.mipmap.ic_unselect);
            helper.setImageResource(R.id.ivFalse, R.mipmap.ic_unselect);
        }
        helper.addOnClickListener(R.id.llTrue);
        helper.addOnClickListener(R.id.llFalse);
    }
}
