/*
 * Shows each discovered Bluetooth device's name and hardware address in a list row.
 */
package com.jalrara.umbilicalcord.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.print.BlueDeviceInfo;

import java.util.List;

public class SearchBluetoothAdapter extends BaseQuickAdapter<BlueDeviceInfo, BaseViewHolder> {

    public SearchBluetoothAdapter(int layoutResId, @Nullable List<BlueDeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueDeviceInfo item) {
        helper.setText(R.id.tvName, item.getDeviceName());
        helper.setText(R.id.tvAddress, item.getDeviceHardwareAddress());
    }
}
