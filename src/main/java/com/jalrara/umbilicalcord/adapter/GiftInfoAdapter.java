/*
 * Binds GiftListVO rows showing the product label with the baby order, the agreement code, and the
 * gift code, either as read-only text or as an editable input with a scan button. Edits are
 * written back into the bound bean through a TextWatcher. The previous watcher, kept in the
 * EditText's tag, is removed before setText so a recycled row does not push text into the bean of
 * the item it showed before. Whether the input is shown depends on the stored user's login type,
 * which is read on every bind.
 */
package com.jalrara.umbilicalcord.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.GiftListVO;

import java.util.List;

public class GiftInfoAdapter extends BaseQuickAdapter<GiftListVO, BaseViewHolder> {

    public GiftInfoAdapter(int layoutResId, @Nullable List<GiftListVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GiftListVO bean) {

        // 根据库类型  显示宝
        holder.setText(R.id.gift_info_name, (TypeUtils.bloodType(bean.getAgreementType())) + bean.getBabySort());
        // An empty or null code shows "--".
        holder.setText(R.id.gift_info_code, "协议编号：" + (TextUtils.isEmpty(bean.getAgreementCode()) ? "--" : bean.getAgreementCode()));
        holder.setText(R.id.gift_info_code_show, (!TextUtils.isEmpty(bean.getGiftCode())) ? bean.getGiftCode() : "--");
        EditText et1 = holder.getView(R.id.gift_info_input);
        Object oldWatcher = et1.getTag(R.id.gift_info_input);
        if (oldWatcher instanceof TextWatcher) {
            et1.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The old watcher has already been removed, so this setText does not write into any bean.
        holder.setText(R.id.gift_info_input, bean.getGiftCode());

        // login_type 为 0 时只显示礼品编号，隐藏输入和扫码
        if (SPuUtils.getUser().getLogin_type() == 0) {
            holder.setGone(R.id.gift_info_input, false);
            holder.setGone(R.id.gift_info_scan, false);

            holder.setVisible(R.id.gift_info_code_show, true);
        }

        // Scan taps go to the adapter's child-click listener, which is registered for every login
        // type.
        holder.addOnClickListener(R.id.gift_info_scan);

        // 礼品编号输入监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setGiftCode(editable.toString());
            }
        };
        // Added after setText, so only the user's own edits reach the bean.
        et1.addTextChangedListener(watcher);
        // The tag is what lets the next bind of this view find and remove the watcher.
        et1.setTag(R.id.gift_info_input, watcher);
    }

}
