// Stand-in for SmartRefreshLayout: the refresh listener.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.h;

public interface c_2 {
    /** Called when a refresh starts. */
    void b(h refreshLayout);
}
