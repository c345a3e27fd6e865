/*
 * Shows one contract payment phase: mother's name and mobile, paid and next amounts in yuan,
 * agreement ids and phase number. The index given at construction decides whether the pay button
 * appears. Taps on the button go to the host's child click listener.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.ContractPayPhases;

import java.util.List;

public class MyContributionAdapter extends BaseQuickAdapter<ContractPayPhases, BaseViewHolder> {
    private int index;

    public MyContributionAdapter(int layoutResId, @Nullable List<ContractPayPhases> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractPayPhases bean) {
        helper.setText(R.id.name, "姓名：" + bean.getMotherName());
        helper.setText(R.id.phone, bean.getMotherMobile());
        helper.setText(R.id.paid_money, bean.getPaidAmount() + "元");
        helper.setText(R.id.num, "协议编号：" + bean.getAgreementIdList());
        helper.setText(R.id.next_price,  bean.getRealAmount() + "元");
        helper.setText(R.id.contribution_date, "第" + bean.getPhases() + "期");
        // Only index 1 shows the pay button. Any other value removes it from the layout, so it
        // cannot be tapped even though the click stays registered.
        if (index == 1){
            helper.setVisible(R.id.contribution_pay, true);
        } else {
            helper.setGone(R.id.contribution_pay, false);
        }
        helper.addOnClickListener(R.id.contribution_pay);
    }
}
