/*
 * Shows hours in a four-column grid and reports the tapped one to the date-selection activity.
 * newInstance stores the listener in a static weak reference before the fragment exists. initView
 * builds the grid from TypeUtils.getHourList. Each tap moves the selection flag, redraws the grid,
 * then calls the listener's getHour and fragmentChange(1), in that order.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.adapter.TimeAdapter;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.bean.TimeBean;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 小时选择
 */
public class HourFragment extends BaseFragment {
    /**
     * Static, so a page the fragment manager restores when the activity is recreated reaches the
     * listener the new activity passes to newInstance. Held weakly, so a finished activity is not
     * kept alive.
     */
    private static WeakReference<SingleDateSelectActivity.FragmentChangeListener> changeListener;
    @BindView(R.id.hour_recycler)
    RecyclerView hourRecycler;
    private TimeAdapter timeAdapter;
    private List<TimeBean> hourList;

    public static HourFragment newInstance(SingleDateSelectActivity.FragmentChangeListener fragmentChangeListener) {
        // Because the field is static, each newInstance call replaces the listener for every
        // HourFragment, not just the one it returns.
        changeListener = new WeakReference<>(fragmentChangeListener);
        HourFragment hourFragment = new HourFragment();
        return hourFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_hour;
    }
    /**
     * Index of the item this fragment last marked selected. It starts at 0, so the first tap
     * clears item 0 even if nothing was selected yet.
     */
    private int old = 0;

    @Override
    public void initView() {
        hourList = TypeUtils.getHourList();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        hourRecycler.setLayoutManager(layoutManager);
        timeAdapter = new TimeAdapter(R.layout.item_time, hourList);
        hourRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing old before setting position moves the flag. For example, taps on 5 then
                // 9 clear item 5 on the second tap and leave old at 9.
                timeAdapter.getData().get(old).setSelect(false);//把前一个取消掉
                timeAdapter.getData().get(position).setSelect(true);
                old=position;
                timeAdapter.notifyDataSetChanged();
                // If the listener has been collected, the selection still updates but nothing is
                // reported.
                SingleDateSelectActivity.FragmentChangeListener listener = changeListener.get();
                if (listener != null) {
                    listener.getHour(position);
                    listener.fragmentChange(1);
                }
            }
        });
    }

}
