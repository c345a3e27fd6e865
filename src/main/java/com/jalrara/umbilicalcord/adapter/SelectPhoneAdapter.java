/*
 * Shows each entry's mother mobile number and agreement code, plus a binding status button whose
 * look depends on bindStatus. convert styles that button twice, and the second block runs last, so
 * it decides what is shown. Status "2" gets an orange background, white text and one fixed literal
 * label. Any other value gets the outlined frame, the button colour and a different literal label.
 */
package com.jalrara.umbilicalcord.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.NoBindListVO;

import java.util.List;

public class SelectPhoneAdapter extends BaseQuickAdapter<NoBindListVO, BaseViewHolder> {
    public SelectPhoneAdapter(int layoutResId, @Nullable List<NoBindListVO> data) {
        super(layoutResId, data);
    }


    /**
     * The lint warning is suppressed; the colours are resolved through getResources before being
     * passed to setTextColor.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, NoBindListVO item) {
        // Sets the label, background and colour from resources, all of which the block below then
        // replaces.
        if ("1".equals(item.getBindStatus())) {
            helper.setTextColor(R.id.phone_status, mContext.getResources().getColor(R.color.button_color));
            helper.setBackgroundRes(R.id.phone_status, R.drawable.round_button_frame);
            helper.setText(R.id.phone_status, R.string.bind);
        } else {
            helper.setTextColor(R.id.phone_status, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.phone_status, R.drawable.round_button_15);
            helper.setText(R.id.phone_status, R.string.binded);
        }
        helper.setText(R.id.phone, item.getMotherMobile());
        helper.setText(R.id.agree_no, item.getAgreementCode());
        // Calling equals on the literal keeps a null bindStatus in the else branch.
        if (("2").equals(item.getBindStatus())){
            helper.setText(R.id.phone_status,"已绑定");
            helper.setBackgroundRes(R.id.phone_status, R.drawable.round_botton_orgen);
            helper.setTextColor(R.id.phone_status, mContext.getResources().getColor(R.color.white));
        }else {
            helper.setText(R.id.phone_status,"绑定");
            helper.setBackgroundRes(R.id.phone_status, R.drawable.round_button_frame);
            helper.setTextColor(R.id.phone_status, mContext.getResources().getColor(R.color.button_color));
        }
    }
}
