/*
 * Runs paged loading for a RecyclerView inside a SmartRefreshLayout, keeping the page number,
 * adapter and RecyclerView in a TagModel stored as the layout's tag. assemble must be called
 * first: it stores the tag, wires pull-to-refresh to reset the page to 1 and load-more to
 * increment it, and triggers the first load. The caller's loader reads getPage. It then reports
 * back through onSuccess, which replaces or appends the adapter data, or through onFail, which
 * ends the animation.
 */
package com.rensano.msh.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;

public class SmartRefreshLayoutHelper {
    /**
     * Page 1 means a refresh: the old data is cleared and load-more is re-enabled. On a later
     * page, a null or empty list marks that no more data exists. onRefresh runs after the clear,
     * and onLoadMore runs after load-more finishes, both before the new list is added.
     */
    public static void onSuccess(@NonNull SmartRefreshLayout layout, List list, Action0 onRefresh, Action0 onLoadMore) {
        TagModel tag;
        try {
            // Every helper here reads its state from the layout's tag, so the layout must have
            // gone through assemble first.
            tag = (TagModel) layout.getTag();
        } catch (ClassCastException e) {
            throw new RuntimeException(" \"SmartRefreshLayout layout\" needs a \"TagModel\" tag ");
        }
        if (tag.page.get() == 1) {
            layout.finishRefresh();
            layout.setNoMoreData(false);
            tag.adapter.getData().clear();

            if (null != onRefresh) onRefresh.call();
        } else {
            if (list != null && list.size() != 0) layout.finishLoadMore();
            else layout.finishLoadMoreWithNoMoreData();
            if (null != onLoadMore) onLoadMore.call();
        }
        // A null list adds nothing, but the adapter is still notified, so a refresh that cleared
        // the data redraws as empty.
        if (list != null) tag.adapter.getData().addAll(list);
        tag.adapter.notifyDataSetChanged();
    }

    public static void onSuccess(@NonNull SmartRefreshLayout layout, List list) {
        TagModel tag;
        try {
            tag = (TagModel) layout.getTag();
        } catch (ClassCastException e) {
            throw new RuntimeException(" \"SmartRefreshLayout layout\" needs a \"TagModel\" tag ");
        }
        if (tag.page.get() == 1) {
            layout.finishRefresh();
            layout.setNoMoreData(false);
            tag.adapter.getData().clear();
        } else {
            if (list != null && list.size() != 0) layout.finishLoadMore();
            else layout.finishLoadMoreWithNoMoreData();
        }
        if (list != null) tag.adapter.getData().addAll(list);
        tag.adapter.notifyDataSetChanged();
    }

    public static void onFail(@NonNull SmartRefreshLayout layout) {
        TagModel tag;
        try {
            tag = (TagModel) layout.getTag();
        } catch (ClassCastException e) {
            throw new RuntimeException(" \"SmartRefreshLayout layout\" needs a \"AtomicInteger\" tag ");
        }
        // A failed request stops the refresh or load-more animation. For a later page, the page
        // number incremented for it is rolled back, so the next load-more asks for it again.
        if (tag.page.get() == 1) {
            layout.finishRefresh();
        } else {
            // Example: a failed load of page 3 drops the page back to 2, and the next load-more
            // increments it to 3 again.
            tag.page.decrementAndGet();
            layout.finishLoadMore();
        }
    }

    private static void initListener(SmartRefreshLayout layout, final Action0 doOnAssemble) {
        layout.setOnRefreshListener(refreshLayout -> {
            ((TagModel) layout.getTag()).page = new AtomicInteger(1);
            if (null != doOnAssemble) doOnAssemble.call();
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            ((TagModel) layout.getTag()).page.incrementAndGet();
            if (null != doOnAssemble) doOnAssemble.call();
        });
    }

    /**
     * @param layout         layout
     * @param recyclerView   rv
     * @param adapter        adapter
     * @param doOnAssemble   加载数据
     * @param emptyView      无数据时显示的View
     */
    public static void assemble(@NonNull SmartRefreshLayout layout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull BaseQuickAdapter adapter,
                                @Nullable Action0 doOnAssemble, @Nullable View emptyView) {
        // The RecyclerView must already have its LayoutManager set, or this call throws.
        if (recyclerView.getLayoutManager() == null)
            throw new RuntimeException("set LayoutManager first");
        TagModel tag = new TagModel();
        tag.recyclerView = recyclerView;
        tag.adapter = adapter;
        tag.page = new AtomicInteger(1);
        // The tag must be in place before the listeners are installed and the first load runs,
        // since both read the page from it.
        layout.setTag(tag);
        initListener(layout, doOnAssemble);
        recyclerView.setAdapter(adapter);
        // A null emptyView falls back to the default un_emptyview layout.
        if (null == emptyView)
            adapter.setEmptyView(R.layout.un_emptyview); // 一个默认的noDataEmptyView
        else adapter.setEmptyView(emptyView);
        // The first load runs at once with page 1.
        if (null != doOnAssemble) doOnAssemble.call();
    }

    public static void assemble(@NonNull SmartRefreshLayout layout, @NonNull RecyclerView recyclerView,
                                @NonNull BaseQuickAdapter adapter, @Nullable Action0 doOnAssemble) {
        assemble(layout, recyclerView, adapter, doOnAssemble, null);
    }

    public static int getPage(@NonNull SmartRefreshLayout layout) {
        return ((TagModel) layout.getTag()).getPage().get();
    }

    public static void setPage(@NonNull SmartRefreshLayout layout, int page) {
        ((TagModel) layout.getTag()).getPage().set(page);
    }

    @NonNull
    public static BaseQuickAdapter getAdapter(@NonNull SmartRefreshLayout layout) {
        return ((TagModel) layout.getTag()).getAdapter();
    }

    @NonNull
    public static RecyclerView getRecyclerView(@NonNull SmartRefreshLayout layout) {
        return ((TagModel) layout.getTag()).getRecyclerView();
    }

    /**
     * Per-layout paging state; page holds the number of the page being loaded or last loaded,
     * starting at 1.
     */
    static class TagModel {
        @NonNull
        RecyclerView recyclerView;// 嵌套在里边的recyclerView，由外部赋值
        @NonNull
        BaseQuickAdapter adapter;// rv的adapter,外部给初始化
        @NonNull
        AtomicInteger page;

        @NonNull
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        @NonNull
        public BaseQuickAdapter getAdapter() {
            return adapter;
        }

        @NonNull
        public AtomicInteger getPage() {
            return page;
        }
    }
}
