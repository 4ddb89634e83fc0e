package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
 * FrameLayout around its content. A downward drag, begun while the content cannot scroll up and
 * released at least 64 dp below where it started, starts a refresh: a spinner shows above the
 * content and the refresh listener is called; finishRefresh(boolean) ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int refreshDistance;
    private final ProgressBar header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Sets the refresh listener. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Whether a refresh is running. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh; the content goes back up. */
    public void finishRefresh(boolean success) {
        // success is ignored and the spinner hides at once. The library passes it to the header's
        // onFinish and keeps the header's end state showing for the milliseconds that call
        // returns.
        refreshing = false;
        header.setVisibility(GONE);
        offsetContent(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                super.dispatchTouchEvent(ev);
                // the rest of the gesture comes here even when no child takes the down
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !refreshing && dy > touchSlop && !contentCanScrollUp()) {
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // The pull stops at the refresh distance here; the library lets it go further,
                    // against growing resistance.
                    offsetContent(Math.min(dy / 2, refreshDistance));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= refreshDistance) {
                        refreshing = true;
                        header.setVisibility(VISIBLE);
                        offsetContent(refreshDistance);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        offsetContent(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean contentCanScrollUp() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != header && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    private void offsetContent(float offset) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != header) {
                child.setTranslationY(offset);
            }
        }
    }
}
