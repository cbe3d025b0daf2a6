// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout holding the content, with refresh / load-more state and listeners, no header or footer drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, this layout adds no header or footer and handles no touch, so pulling
 * neither refreshes nor loads more. Refresh starts only from autoRefresh(), and load-more only
 * when a test calls the listener.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /** The callers only switch it on and nothing here depends on it. */
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a refresh, unless refresh is off or one is already running. The refresh listener is
     * called from the main looper's next turn, so a listener set right after autoRefresh() (as
     * TotalStoreRevenueActivity does) is the one called.
     */
    public void autoRefresh() {
        if (!refreshEnabled || refreshing) {
            return;
        }
        refreshing = true;
        // The library first animates the header open and then calls the listener; here the call is
        // only posted.
        handler.post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    /** Ends the running refresh after delayMillis. */
    public void finishRefresh(int delayMillis) {
        after(delayMillis, () -> refreshing = false);
    }

    /** Ends the refresh after delayMillis; success or failure leaves the same state here. */
    public void finishRefresh(int delayMillis, boolean success) {
        finishRefresh(delayMillis);
    }

    /**
     * Ends a load-more. This layout never starts one itself (a pull-up is the listener from
     * getLoadMoreListener() being called), so there is no footer state to put back.
     */
    public void finishLoadMore(int delayMillis) {
    }

    /** Ends a load-more with success or failure; as finishLoadMore(int). */
    public void finishLoadMore(int delayMillis, boolean success) {
        finishLoadMore(delayMillis);
    }

    /** Ends a load-more and marks that there is no more data: pull-ups stop reaching the listener. */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
    }

    /** Clears "no more data". */
    public void resetNoMoreData() {
        noMoreData = false;
    }

    /** Switches load-more on or off. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Switches refresh on or off. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Switches loading more on reaching the end on or off; kept, nothing depends on it. */
    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    /** Sets the refresh listener. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the load-more listener. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Sets one listener for both refresh and load-more. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /**
     * For tests: the listener a pull-up at the end of the content reaches now, or null while
     * load-more is off, after finishLoadMoreWithNoMoreData() until resetNoMoreData(), or when none
     * is set. A test loads more by calling its onLoadMore(layout).
     */
    public OnLoadMoreListener getLoadMoreListener() {
        if (!loadMoreEnabled || noMoreData) {
            return null;
        }
        return loadMoreListener;
    }

    /** For tests: true from autoRefresh() until the refresh is ended. */
    public boolean isRefreshing() {
        return refreshing;
    }

    private void after(int delayMillis, Runnable action) {
        if (delayMillis > 0) {
            handler.postDelayed(action, delayMillis);
        } else {
            action.run();
        }
    }
}
