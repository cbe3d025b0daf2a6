// Stand-in for SmartRefreshLayout: the refresh listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a refresh starts. */
    void onRefresh(RefreshLayout refreshLayout);
}
