/*
 * Ends whichever SmartRefreshLayout animation is active: pull-to-refresh in the Refreshing state
 * or load-more in the Loading state. A null layout or any other state is left alone.
 */
package com.jalrara.umbilicalcord.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshUtils {
    public static void dissMissRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        // 加载更多隐藏
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
