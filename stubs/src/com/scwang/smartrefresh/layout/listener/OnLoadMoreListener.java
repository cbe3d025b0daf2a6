// Stand-in for SmartRefreshLayout: the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when a load-more starts. */
    void onLoadMore(RefreshLayout refreshLayout);
}
