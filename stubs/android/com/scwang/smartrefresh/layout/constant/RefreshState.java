/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (not served by any registry): the states a
 * SmartRefreshLayout goes through while it is pulled, refreshing or loading more.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
