package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: the layout a refresh listener is
 * handed.
 */
public interface RefreshLayout {
}
