// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout holding the content, with refresh / load-more state and listeners, no header or footer drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.g.a_2;
import com.scwang.smartrefresh.layout.g.c_2;
import com.scwang.smartrefresh.layout.g.d;

public class SmartRefreshLayout extends FrameLayout implements h {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 refreshListener;
    private a_2 loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /** Set by c(boolean); the callers only switch it on and nothing here depends on it. */
    private boolean cFlag;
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
     * called from the main looper's next turn, so a listener set right after o() (as
     * TotalStoreRevenueActivity does) is the one called.
     */
    public void o() {
        if (!refreshEnabled || refreshing) {
            return;
        }
        refreshing = true;
        handler.post(() -> {
            if (refreshListener != null) {
                refreshListener.b(this);
            }
        });
    }

    /** Ends the running refresh after delayMillis. */
    public void d(int delayMillis) {
        after(delayMillis, () -> refreshing = false);
    }

    /** Ends the refresh after delayMillis; success or failure leaves the same state here. */
    public void b(int delayMillis, boolean success) {
        d(delayMillis);
    }

    /**
     * Ends a load-more. This layout never starts one itself (a pull-up is the listener from
     * getLoadMoreListener() being called), so there is no footer state to put back.
     */
    public void e(int delayMillis) {
    }

    /** Ends a load-more with success or failure; as e(int). */
    public void c(int delayMillis, boolean success) {
        e(delayMillis);
    }

    /** Ends a load-more and marks that there is no more data: pull-ups stop reaching the listener. */
    public void m() {
        noMoreData = true;
    }

    /** Clears "no more data". */
    public void n() {
        noMoreData = false;
    }

    /** Switches load-more on or off. */
    public void a(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Switches refresh on or off. */
    public void b(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** A third switch the callers turn on; kept, nothing depends on it. */
    public void c(boolean enabled) {
        cFlag = enabled;
    }

    /** Sets the refresh listener. */
    public void a(c_2 listener) {
        refreshListener = listener;
    }

    /** Sets the load-more listener. */
    public void a(a_2 listener) {
        loadMoreListener = listener;
    }

    /** Sets one listener for both refresh and load-more. */
    public void a(d listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /**
     * For tests: the listener a pull-up at the end of the content reaches now, or null while
     * load-more is off, after m() until n(), or when none is set. A test loads more by calling
     * its a(layout).
     */
    public a_2 getLoadMoreListener() {
        if (!loadMoreEnabled || noMoreData) {
            return null;
        }
        return loadMoreListener;
    }

    /** For tests: true from o() until the refresh is ended. */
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
