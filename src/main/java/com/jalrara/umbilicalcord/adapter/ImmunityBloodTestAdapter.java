/*
 * Binds AgreementCollect records into detail cards showing the mother name with agreement code,
 * collection hospital, creation time, blood-draw time, salesman, library type, presence of cord
 * and umbilical tubes, birth time and maternal tube counts. A non-empty vernesStatus other than
 * "0" shows the repair-mother-blood marker and switches the card to the round_blood_bg background;
 * otherwise the marker is hidden and the background is white. Each conditional view is set in both
 * branches, so a recycled card never keeps another record's state.
 */
package com.jalrara.umbilicalcord.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.AgreementCollect;

import java.util.List;

public class ImmunityBloodTestAdapter extends BaseQuickAdapter<AgreementCollect, BaseViewHolder> {
    private int index;

    public ImmunityBloodTestAdapter(int layoutResId, @Nullable List<AgreementCollect> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementCollect item) {
        helper.setText(R.id.name, item.getMotherNameBySalesman() + "  " + item.getAgreementCode());
        helper.setText(R.id.blood_hospital, item.getCollectHospitalName());
        // ToolUtils.changeTime formats the raw creation time for display.
        helper.setText(R.id.blood_time, ToolUtils.changeTime(item.getCreateTime()));
        // A null draw time shows "--".
        helper.setText(R.id.blood_time_get, item.getGetBloodTime() == null ? "--" : item.getGetBloodTime());

        helper.setText(R.id.sale_name, item.getSalesmanName());
        // TypeUtils.getLibrary turns the keep-type code into the library label.
        helper.setText(R.id.library_type, TypeUtils.getLibrary(item.getKeepType()));
        // "1".equals is used so that null or any other value reads as none.
        if ("1".equals(item.getHasCordBlood())) {
            helper.setText(R.id.cord_tube, R.string.have);
        } else {
            helper.setText(R.id.cord_tube, R.string.none);
        }

        if ("1".equals(item.getHasUmbilicalBlood())) {
            helper.setText(R.id.umbilical_tube, R.string.have);
        } else {
            helper.setText(R.id.umbilical_tube, R.string.none);
        }

        // For example, "2" marks the card, while "0", an empty string or null do not.
        if (!TextUtils.isEmpty(item.getVernesStatus()) && !"0".equals(item.getVernesStatus())) {
            helper.setGone(R.id.repair_mother_blood, true);
            helper.setBackgroundRes(R.id.blood_bg, R.drawable.round_blood_bg);
        } else {
            helper.setGone(R.id.repair_mother_blood, false);
            helper.setBackgroundRes(R.id.blood_bg, R.drawable.round_white);
        }

        helper.setText(R.id.birth_time, item.getChildBirthTimeBySalesman());
        helper.setText(R.id.maternal_vessel, item.getBloodCollectionTubesNum());
        helper.setText(R.id.maternal_vessel_two, item.getVernesSecondNumBySalesman());
    }
}
