/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry here serves (the served v2 has another package and old support classes).
 *
 * A FrameLayout that hosts one content view (usually a RecyclerView, maybe wrapped). Dragging down
 * while the content is at its top starts a refresh; dragging up while it is at its bottom starts a
 * load-more. The content follows the finger and springs back on release; a drag longer than
 * 60 dp (after damping) starts the action. autoRefresh/autoLoadMore start the same actions from
 * code, running the listener from the view's message queue. The layout keeps the refreshing,
 * loading and no-more-data flags the finish and set calls imply: a new refresh or load-more waits
 * until the running one is finished, and load-more stays blocked while no-more-data is set.
 * Header and footer views are not drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = -1;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragMode = DRAG_NONE;
    private float dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * Ends at once with no animation or delay; the library closes its header or footer with an
     * animation first.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        resetDrag();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        resetDrag();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        resetDrag();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) return false;
        refreshing = true;
        // Here the listener runs from the next queued message; the library first animates the
        // header open and then calls it.
        post(new Runnable() {
            @Override
            public void run() {
                // Skipped if the refresh was finished before the queue reached it.
                if (refreshing && refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        loading = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) loadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /**
     * Refresh here needs a listener; the library starts a refresh without one too.
     */
    private boolean canRefresh() {
        return enableRefresh && !refreshing && !loading && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !refreshing && !loading && loadMoreListener != null;
    }

    private void startRefresh() {
        if (!canRefresh()) return;
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!canLoadMore()) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) dragMode = detectDrag(ev.getY() - downY);
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return false;
            default:
                return dragMode != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep the gesture if a pull is possible.
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_NONE) dragMode = detectDrag(dy);
                if (dragMode == DRAG_REFRESH) {
                    dragOffset = Math.min(Math.max(0f, dy / 2f), triggerDistance * 2f);
                } else if (dragMode == DRAG_LOAD_MORE) {
                    dragOffset = Math.max(Math.min(0f, dy / 2f), -triggerDistance * 2f);
                } else {
                    return true;
                }
                View content = getContentView();
                if (content != null) content.setTranslationY(dragOffset);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int mode = dragMode;
                float offset = dragOffset;
                resetDrag();
                if (mode == DRAG_REFRESH && offset >= triggerDistance) {
                    startRefresh();
                } else if (mode == DRAG_LOAD_MORE && -offset >= triggerDistance) {
                    startLoadMore();
                } else if (mode == DRAG_NONE) {
                    performClick();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                resetDrag();
                return true;
            default:
                return dragMode != DRAG_NONE;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A pull starts once the finger has moved past the touch slop toward an edge the content has reached. */
    private int detectDrag(float dy) {
        View target = findScrollTarget(getContentView());
        if (dy > touchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
            return DRAG_REFRESH;
        }
        if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            return DRAG_LOAD_MORE;
        }
        return DRAG_NONE;
    }

    private void resetDrag() {
        dragMode = DRAG_NONE;
        dragOffset = 0f;
        View content = getContentView();
        if (content != null) content.setTranslationY(0f);
    }

    /** The hosted content: the first child holding a scrolling view, else the first child. */
    private View getContentView() {
        int count = getChildCount();
        if (count == 0) return null;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (findScrollable(child) != null) return child;
        }
        return getChildAt(0);
    }

    /** The view whose scroll position decides whether a pull may start. */
    private static View findScrollTarget(View content) {
        if (content == null) return null;
        View scrollable = findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
