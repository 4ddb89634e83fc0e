package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel: what a header is given when it is set up.
 */
public interface RefreshKernel {
}
