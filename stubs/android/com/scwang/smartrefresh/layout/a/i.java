package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel (obfuscated as a.i): what a header is given
 * when it is set up.
 */
public interface i {
}
