/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry here
 * serves (only v2, under another package). The layout handed to the refresh and load-more
 * listeners, with the calls the app makes on its layouts.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and marks that no more data will come. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Sets or clears the no-more-data mark, which blocks load-more while set. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Turns pull-to-refresh and autoRefresh on or off. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Turns pull-up load-more and autoLoadMore on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if pulled; false when refresh is off, busy or has no listener. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled; false when load-more is off, busy, ended or has no listener. */
    boolean autoLoadMore();
}
