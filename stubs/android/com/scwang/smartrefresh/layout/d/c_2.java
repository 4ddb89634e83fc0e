package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (obfuscated as d.c_2): called when a
 * pull starts a refresh.
 */
public interface c_2 {
    void a_(j refreshLayout);
}
