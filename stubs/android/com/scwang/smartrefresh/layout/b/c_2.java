package com.scwang.smartrefresh.layout.b;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (obfuscated as b.c_2): how a header moves,
 * as a type only (no caller names a style).
 */
public class c_2 {
}
