/*
 * Binds consent-form options into list rows, each showing the option text and a checkbox whose
 * tick comes from the item's choose flag parsed as a boolean. When the adapter is built read-only,
 * every row's checkbox gets a gray check icon and is disabled. Checkbox taps are reported through
 * the base adapter's item-child click callback.
 */
package com.jalrara.umbilicalcord.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.ConsentformInfo;

import java.util.List;

public class ObjectionContentAdapter extends BaseQuickAdapter<ConsentformInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's life, so recycled rows never need the read-only look undone.
     */
    private final boolean isEdit;

    public ObjectionContentAdapter(final int layoutResId, @Nullable List<ConsentformInfo> data, boolean isEdit) {
        super(layoutResId, data);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ConsentformInfo s) {
        baseViewHolder.setText(R.id.content, s.getOptionContent());
        CheckBox checkBox = baseViewHolder.getView(R.id.check);
        // parseBoolean is true only for "true" in any case, so null or other text leaves the box
        // unchecked; both branches set the state because rows are recycled.
        if (Boolean.parseBoolean(s.getIsChoose())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        if (!isEdit) {
            Drawable drawable = AppContext.mContext.getResources().getDrawable(R.drawable.select_gray_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必須設置圖片大小，否則不顯示
            CheckBox check = baseViewHolder.getView(R.id.check);
            check.setCompoundDrawables(drawable, null, null, null); //設置左圖標
            check.setEnabled(false);
        }

        // Registered on every bind so the owner receives checkbox taps with the row position.
        baseViewHolder.addOnClickListener(R.id.check);
    }
}
