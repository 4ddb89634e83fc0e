package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.c_2;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface (obfuscated as a.g): the calls a
 * header answers, as the app's LoadLayout implements them.
 */
public interface g {
    /** The refresh finished; returns how long the header keeps showing its end state, in ms. */
    int a(j refreshLayout, boolean success);

    /** Horizontal drag while pulling. */
    void a(float percentX, int offsetX, int offsetMax);

    /** Whether the header follows horizontal drags. */
    boolean a();

    c_2 getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The header is set up in its layout. */
    void a(i kernel, int height, int extendHeight);

    /** Being pulled. */
    void a(float percent, int offset, int height, int extendHeight);

    /** Going back after release. */
    void b(float percent, int offset, int height, int extendHeight);

    /** Released far enough to refresh. */
    void a(j refreshLayout, int height, int extendHeight);

    /** The refresh animation starts. */
    void b(j refreshLayout, int height, int extendHeight);

    void a(j refreshLayout, b_2 oldState, b_2 newState);

    View getView();
}
