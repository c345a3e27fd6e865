/*
 * Binds one agreement row of a product set, showing product name, payment type, storage method and
 * package type. Three of these views open TextListActivity for a choice. Each launch passes the
 * row's layout position and uses one number as both the "index" extra and the request code, so the
 * host's onActivityResult can tell which field of which row the answer belongs to. mContext must
 * be an Activity, because every click casts it.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.Agreement;

import java.util.List;

public class ImmunityProductSetAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {


    public ImmunityProductSetAdapter(int layoutResId, @Nullable List<Agreement> data, String type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Agreement bean) {
        // The empty-string concatenation passes a null name to bloodType as the text "null".
        helper.setText(R.id.product_name, TypeUtils.bloodType("" + bean.getName()));
        helper.setText(R.id.pay_type, TypeUtils.payType(bean.getPaymentType()));
        helper.getView(R.id.pay_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TextListActivity.class);
                intent.putExtra("index", 14);
                // getLayoutPosition is read when the click happens, so the row's current position
                // is sent even after items have moved.
                intent.putExtra("position", helper.getLayoutPosition());
                ((Activity) mContext).startActivityForResult(intent, 14);
            }
        });
        // A null or empty renew value shows as "--".
        helper.setText(R.id.tvStorageMethod,TextUtils.isEmpty(bean.getRenew()) ? "--" : bean.getRenew());
        helper.getView(R.id.llStorageMethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TextListActivity.class);
                intent.putExtra("index", 12);
                intent.putExtra("position", helper.getLayoutPosition());
                ((Activity) mContext).startActivityForResult(intent, 12);
            }
        });
        helper.setText(R.id.tvPackageName,TypeUtils.getIntendedMultiRoomStorageType2String(bean.getIntendedMultiRoomStorageType()));
        helper.getView(R.id.tvPackageName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TextListActivity.class);
                intent.putExtra("index", 13);
                intent.putExtra("position", helper.getLayoutPosition());
                ((Activity) mContext).startActivityForResult(intent, 13);
            }
        });
    }
}
