/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry here
 * serves. Called when a refresh starts (pull down at the top, or autoRefresh).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
