/*
 * Shows a four-column grid of minute entries from TypeUtils and reports the tapped entry to the
 * listener given to newInstance. Selection is single: old holds the last selected index, so each
 * tap clears one flag and sets another. After a tap the listener receives the minute index and
 * then fragmentChange(2).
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
 * 分钟
 */
public class MinutesFragment extends BaseFragment {
    @BindView(R.id.hour_recycler)
    RecyclerView hourRecycler;

    private List<TimeBean> hourList;

    private TimeAdapter timeAdapter;

    /**
     * Index of the last selected entry, starting at 0, so the first tap clears entry 0's flag
     * whatever it held.
     */
    private int old = 0;

    /**
     * The listener is static and is shared by every instance. Each newInstance call replaces it,
     * so clicks in any instance go to the most recent listener. Held weakly, so a finished
     * activity is not kept alive.
     */
    private static WeakReference<SingleDateSelectActivity.FragmentChangeListener> changeListener;


    /**
     * Stores the listener in the shared static field before creating the fragment, so each call
     * should pass the listener the new fragment must report to.
     */
    public static MinutesFragment newInstance(SingleDateSelectActivity.FragmentChangeListener listener) {
        changeListener = new WeakReference<>(listener);
        return new MinutesFragment();
    }

    @Override
    public void initView() {
        hourList = TypeUtils.getMinutesList();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        hourRecycler.setLayoutManager(manager);
        timeAdapter = new TimeAdapter(R.layout.item_time, hourList);
        hourRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Example: with old at 0, tapping position 7 clears entry 0, selects entry 7, stores
            // 7, redraws the whole grid, then calls getMinutes(7) and fragmentChange(2). If the
            // weakly held listener has been collected, the tap only changes the selection.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((TimeBean) timeAdapter.getData().get(old)).setSelect(false);
                ((TimeBean) timeAdapter.getData().get(position)).setSelect(true);
                old = position;
                timeAdapter.notifyDataSetChanged();
                SingleDateSelectActivity.FragmentChangeListener listener = changeListener.get();
                if (listener != null) {
                    listener.getMinutes(position);
                    listener.fragmentChange(2);
                }
            }
        });

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_minutes;
    }
}
