// Stand-in for SmartRefreshLayout: the refresh-layout type handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/** The listeners receive the layout as this type; the app calls nothing on it. */
public interface RefreshLayout {
}
