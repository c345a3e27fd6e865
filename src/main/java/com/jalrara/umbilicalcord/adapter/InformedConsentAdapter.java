/*
 * Binds consent form entries with a title, content and an optional remark. It colours an action
 * button by whether any sub item of the entry is chosen, and registers that button as a child
 * click target for the host.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.Consentform;
import io.swagger.client.model.ConsentformInfo;

import java.util.List;

public class InformedConsentAdapter extends BaseQuickAdapter<Consentform, BaseViewHolder> {

    public InformedConsentAdapter(int layoutResId, @Nullable List<Consentform> data) {
        super(layoutResId, data);
    }

    /**
     * Returns true at the first item whose isChoose gives true through Boolean.valueOf, and false
     * for an empty list. The list must not be null.
     */
    public boolean isNormal(List<ConsentformInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            if (Boolean.valueOf(list.get(i).getIsChoose())) return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Consentform item) {
        helper.setText(R.id.consent_title, item.getTitle());
        helper.setText(R.id.consent_content, item.getConsentformInfo());
        // A null or empty remark hides the view, so the text set on the next line, which would
        // show the prefix followed by "null", is never seen.
        helper.setGone(R.id.consent_explain, item.getRemark() != null && !item.getRemark().isEmpty());
        helper.setText(R.id.consent_explain, "说明\n" + item.getRemark());
        helper.setTextColor(R.id.abnormal_t, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundRes(R.id.abnormal_v, R.drawable.round_pink_big);
        helper.setImageResource(R.id.abnormal_img, R.mipmap.black_next);

        // When no item is chosen, the button has black text and a black arrow on pink. When any
        // item is chosen, it has white text and a white arrow on red.
        if (!isNormal(item.getConsentformInfoList())) {
            helper.setTextColor(R.id.abnormal_t, mContext.getResources().getColor(R.color.black_next));
            helper.setBackgroundRes(R.id.abnormal_v, R.drawable.round_pink_big);
            helper.setImageResource(R.id.abnormal_img, R.mipmap.black_next);
        } else {
            helper.setTextColor(R.id.abnormal_t, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.abnormal_v, R.drawable.round_red_big);
            helper.setImageResource(R.id.abnormal_img, R.mipmap.white_next);
        }
        helper.addOnClickListener(R.id.abnormal_v);

    }
}
