/*
 * Shows one card per blood collection agreement: mother name and code, collection hospital,
 * creation and blood times, salesman, storage type, tube presence and maternal vessel numbers. A
 * vernesStatus that is set and not "0" shows the repair marker on a tinted background. matchStatus
 * "0" turns the divider red and shows the status view, whose taps reach the host as child clicks.
 * index decides which extra rows appear.
 */
package com.jalrara.umbilicalcord.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.AgreementCollect;

import java.util.List;

public class UnconfirmedBloodAdapter extends BaseQuickAdapter<AgreementCollect, BaseViewHolder> {

    /**
     * Set once in the constructor; only the value 4 changes which rows are hidden.
     */
    private int index;

    public UnconfirmedBloodAdapter(int layoutResId, @Nullable List<AgreementCollect> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementCollect item) {
        // The mother name and agreement code share one line, separated by two spaces.
        helper.setText(R.id.name, item.getMotherNameBySalesman() + "  " + item.getAgreementCode());
        helper.setText(R.id.blood_hospital, item.getCollectHospitalName());
        helper.setText(R.id.blood_time, ToolUtils.changeTime(item.getCreateTime()));
        // A missing blood time shows "--" instead of an empty field.
        helper.setText(R.id.blood_time_get, item.getGetBloodTime() == null ? "--" : item.getGetBloodTime());
        helper.setText(R.id.sale_name, item.getSalesmanName());
        helper.setText(R.id.library_type, TypeUtils.getLibrary(item.getKeepType()));
        // Tube flags are string codes: only "1" shows the have text, and null or any other value
        // shows the none text.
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
        // setGone with true makes the repair marker visible, so it shows for any non-empty status
        // except "0"; an empty or "0" status hides it and uses the plain white background.
        if (!TextUtils.isEmpty(item.getVernesStatus()) && !"0".equals(item.getVernesStatus())) {
            helper.setGone(R.id.repair_mother_blood, true);
            helper.setBackgroundRes(R.id.blood_bg, R.drawable.round_blood_bg);
        } else {
            helper.setGone(R.id.repair_mother_blood, false);
            helper.setBackgroundRes(R.id.blood_bg, R.drawable.round_white);
        }
        helper.setText(R.id.birth_time, item.getChildBirthTimeBySalesman());
        helper.setText(R.id.maternal_vessel, item.getVernesNumBySalesman());
        helper.setText(R.id.maternal_vessel_two, item.getVernesSecondNumBySalesman());
        // Only matchStatus "0" shows the red divider and the status view; any other value, null
        // included, keeps the normal divider and hides the view.
        if ("0".equals(item.getMatchStatus())) {
            helper.getView(R.id.line).setBackgroundColor(mContext.getResources().getColor(R.color.red));
            helper.getView(R.id.status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setBackgroundColor(mContext.getResources().getColor(R.color.line));
            helper.getView(R.id.status).setVisibility(View.GONE);
        }
        // For any index other than 4, the hospital, salesman and library rows are hidden (setGone
        // with false); index 4 keeps them and hides the child birth time row instead.
        if (index != 4) {
            helper.setGone(R.id.hospital_v, false);
            helper.setGone(R.id.sales_v, false);
            helper.setGone(R.id.library_v, false);
        } else {
            helper.getView(R.id.child_birth_time).setVisibility(View.GONE);
        }
        // Taps on the status view are delivered to the host as child clicks.
        helper.addOnClickListener(R.id.status);
    }
}
