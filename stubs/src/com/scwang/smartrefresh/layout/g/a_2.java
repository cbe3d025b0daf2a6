// Stand-in for SmartRefreshLayout: the load-more listener.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {
    /** Called when a load-more starts. */
    void a(h refreshLayout);
}
