package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a header moves, as a type only (no
 * caller names a style).
 */
public class SpinnerStyle {
}
