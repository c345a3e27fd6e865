/*
 * Binds AgreementCollect records into short rows with the mother name and agreement code, the
 * collection hospital and the planned collection time, using "--" for a null hospital or time.
 * Taps on the status view go to the adapter's child-click listener rather than being handled here.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.AgreementCollect;

import java.util.List;

public class ImmunityBloodUnTestAdapter extends BaseQuickAdapter<AgreementCollect, BaseViewHolder> {
    private int index;

    public ImmunityBloodUnTestAdapter(int layoutResId, @Nullable List<AgreementCollect> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementCollect item) {
        helper.setText(R.id.name, item.getMotherNameBySalesman() + "  " + item.getAgreementCode());
        helper.setText(R.id.blood_hospital, item.getCollectHospitalName() == null ? "--" : item.getCollectHospitalName());
        helper.setText(R.id.blood_time, item.getPlannedCollectionTime() != null ? item.getPlannedCollectionTime() : "--");
        helper.addOnClickListener(R.id.status);
    }
}
