/*
 * Binds agreement rows for multi-select printing. Each row shows the agreement code, a holder name
 * and card ID shared by all rows, a QR code generated from the code, and a selected or unselected
 * icon from the item's select flag. The caller sets the shared name and card ID.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;

import io.swagger.client.model.Agreement;

import java.util.List;

/**
 * 多列表选中打印的anent
 */

public class PrintAgreementAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {
    /**
     * Empty until the setters are called. The setters do not redraw, so rows already shown keep
     * their old text until the next bind.
     */
    private String name = "";
    private String cradId = "";

    public PrintAgreementAdapter(int layoutResId, @Nullable List<Agreement> data) {
        super(layoutResId, data);
    }

    public void setCradId(String cradId) {
        this.cradId = cradId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, Agreement item) {
        helper.setText(R.id.tvID, item.getAgreementCode());
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvCardID, cradId);
        // A QR bitmap is generated again on every bind, including when a recycled row is rebound.
        helper.setImageBitmap(R.id.ivQrCode,QRCodeUtil.generateXzing(item.getAgreementCode()));
        if (item.isSelect()){
            helper.setImageResource(R.id.ivSelect,R.mipmap.ic_select_more);
        }else {
            helper.setImageResource(R.id.ivSelect,R.mipmap.ic_unselect_more);
        }

    }
}
