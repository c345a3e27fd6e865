/*
 * Displays each AgreementDiscountInfo as a row of read-only text cells filled from one getter
 * each, with no click handling or state.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.AgreementDiscountInfo;

import java.util.List;

public class DiscountSetAdapter extends BaseQuickAdapter<AgreementDiscountInfo, BaseViewHolder> {
    public DiscountSetAdapter(int layoutResId, @Nullable List<AgreementDiscountInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgreementDiscountInfo bean) {
        holder.setText(R.id.discount_one, bean.getPaymentType());
        holder.setText(R.id.discount_two, bean.getBusinessType());
        holder.setText(R.id.discount_three, bean.getPaymentMethod());
        holder.setText(R.id.discount_four, bean.getType());
        holder.setText(R.id.discount_five, bean.getDiscountContent());
        holder.setText(R.id.discount_six, bean.getDiscountType());
        holder.setText(R.id.discount_seven, bean.getDetectCostDiscount());
        holder.setText(R.id.discount_eight, bean.getStorageCostDiscount());
        // TechnicalServiceDiscount1 goes to discount_ten and the total to discount_nine, so the
        // cell ids do not follow the getter order; check the layout before reordering.
        holder.setText(R.id.discount_ten, bean.getTechnicalServiceDiscount1());
        holder.setText(R.id.discount_nine, bean.getTotalDiscount());
    }
}
