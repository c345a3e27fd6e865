/*
 * Shows one insurance claim history row: submission date, customer payment date, account number
 * and the paid amount after the yuan sign, with no click handling.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.ClaimHistory;

import java.util.List;

public class InsuranceClaimsAdapter extends BaseQuickAdapter<ClaimHistory, BaseViewHolder> {

    public InsuranceClaimsAdapter(int layoutResId, @Nullable List<ClaimHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClaimHistory bean) {
        helper.setText(R.id.upload_date, bean.getSubmitDate());
        helper.setText(R.id.payment_date, bean.getPayCustDate());
        // String concatenation turns a null amount into the sign followed by "null".
        helper.setText(R.id.claim_amount, "￥" + bean.getPayAmount());
        helper.setText(R.id.account, bean.getAccountNum());
    }
}
