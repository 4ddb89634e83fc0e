package com.scwang.smartrefresh.layout.b;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshState enum (obfuscated as b.b_2): a header's state,
 * as a type only (no caller names a state).
 */
public enum b_2 {
}
