package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface: the calls a header answers, as
 * the app's LoadLayout implements them.
 */
public interface RefreshHeader {
    /** The refresh finished; returns how long the header keeps showing its end state, in ms. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Horizontal drag while pulling. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Whether the header follows horizontal drags. */
    boolean isSupportHorizontalDrag();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The header is set up in its layout. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** Being pulled. */
    void onPullingDown(float percent, int offset, int height, int extendHeight);

    /** Going back after release. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** Released far enough to refresh. */
    void onRefreshReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /** The refresh animation starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    View getView();
}
