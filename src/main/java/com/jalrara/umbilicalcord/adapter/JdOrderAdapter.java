/*
 * Shows one agreement row with product name, agreement code, payment type and order number, with
 * the name and payment type turned into display text by TypeUtils.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.Agreement;

import java.util.List;

public class JdOrderAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {

    public JdOrderAdapter(int layoutResId, @Nullable List<Agreement> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Agreement bean) {
        helper.setText(R.id.product_name, TypeUtils.bloodType(bean.getName()));
        helper.setText(R.id.product_agree_no, bean.getAgreementCode());
        helper.setText(R.id.product_pay_type, TypeUtils.payType(bean.getPaymentType()));
        helper.setText(R.id.product_jd_order, bean.getJdOrderNo());
        // Registering this view as a child click lets the host's OnItemChildClickListener react to
        // taps on the order number alone.
        helper.addOnClickListener(R.id.product_jd_order);
    }
}
