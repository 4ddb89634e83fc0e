package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshState enum: a header's state, as a type only (no
 * caller names a state).
 */
public enum RefreshState {
}
