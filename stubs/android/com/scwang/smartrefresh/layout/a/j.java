package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (obfuscated as a.j): the layout a
 * refresh listener is handed.
 */
public interface j {
}
