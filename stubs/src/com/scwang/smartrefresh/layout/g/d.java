// Stand-in for SmartRefreshLayout: one listener for both refresh (b) and load-more (a).
package com.scwang.smartrefresh.layout.g;

public interface d extends c_2, a_2 {
}
