package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.g.b_2;
import com.github.mikephil.charting.g.c_2;
import com.github.mikephil.charting.i.j;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * Stand-in for MPAndroidChart's Chart and BarLineChartBase: a View that keeps its data, axes,
 * listeners and view port, draws the axes and lets its subclass draw the data. The visible x range
 * is the whole data range divided by the minimum x scale (b(float, float)); dragging moves it and
 * a tap selects the nearest entry. The data is drawn against the left axis' range.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private String noDataText = "No chart data available.";
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final YAxisRenderer rendererLeftYAxis = new YAxisRenderer();
    private final j viewPortHandler = new j();
    private c_2 gestureListener;
    private com.github.mikephil.charting.g.d selectionListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private float lowestX = -Float.MAX_VALUE;
    private float phaseY = 1f;
    private float yMin;
    private float yMax = 1f;
    private float touchX;
    private float touchY;
    private float downX;
    private b_2.a_2 gesture = b_2.a_2.NONE;
    protected Entry selected;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    /** Data changed: works out its extent again and redraws. */
    public void h() {
        if (data != null) {
            data.b();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public j getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartGestureListener(c_2 listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.g.d listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Minimum scale: at most 1/scaleX of the x range is visible at once (scales under 1 show it all). */
    public void b(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        minScaleY = Math.max(1f, scaleY);
        invalidate();
    }

    /** Animates the data growing from the x axis over durationMillis. */
    public void a(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Scrolls so that the visible range starts at x (or ends at the data's end). */
    public void a(float x) {
        lowestX = x;
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(axisXMin(), Math.min(lowestX, axisXMax() - visibleXRange()));
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    /** Space the data leaves at both x ends, in x units. */
    protected float xSpace() {
        return 0f;
    }

    private float axisXMin() {
        return data.getXMin() - xSpace() - (data.getXMin() == data.getXMax() ? 0.5f : 0f);
    }

    private float axisXMax() {
        return data.getXMax() + xSpace() + (data.getXMin() == data.getXMax() ? 0.5f : 0f);
    }

    private float visibleXRange() {
        return (axisXMax() - axisXMin()) / minScaleX;
    }

    public RectF getContentRect() {
        return content;
    }

    public float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public float xPx(float x) {
        float lo = getLowestVisibleX();
        return content.left + (x - lo) / (getHighestVisibleX() - lo) * content.width();
    }

    /** Position of y on the left axis, the animation phase applied. */
    public float yPx(float y) {
        return content.bottom - (y - yMin) * phaseY / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(px(12));
            canvas.drawText(noDataText, (getWidth() - paint.measureText(noDataText)) / 2, getHeight() / 2f, paint);
            return;
        }
        updateContentRect();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        yMin = axisLeft.getAxisMinimum(Math.min(0f, data.getYMin()));
        yMax = axisLeft.getAxisMaximum(data.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        axisLeft.draw(canvas, paint, this, yMin, yMax, rendererLeftYAxis.i_3, false);
        float rightMin = axisRight.getAxisMinimum(Math.min(0f, data.getYMin()));
        axisRight.draw(canvas, paint, this, rightMin, Math.max(axisRight.getAxisMaximum(data.getYMax()), rightMin + 1f),
                null, true);
        xAxis.draw(canvas, paint, this);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect();
    }

    /** The data area: the view less its padding, a top margin and the x labels below. */
    private void updateContentRect() {
        content.set(getPaddingLeft(), getPaddingTop() + px(12), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - xAxis.getLabelHeight(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) {
                    gestureListener.a(event, gesture);
                }
                gesture = b_2.a_2.NONE;
                downX = touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && content.width() > 0 && (gesture == b_2.a_2.DRAG
                        || Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    gesture = b_2.a_2.DRAG;
                    float dX = event.getX() - touchX;
                    float dY = event.getY() - touchY;
                    lowestX = getLowestVisibleX() - dX / content.width() * visibleXRange();
                    touchX = event.getX();
                    touchY = event.getY();
                    invalidate();
                    if (gestureListener != null) {
                        gestureListener.b(event, dX, dY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (gesture == b_2.a_2.NONE) {
                    gesture = b_2.a_2.SINGLE_TAP;
                    if (gestureListener != null) {
                        gestureListener.c(event);
                    }
                    select(event.getX());
                }
                if (gestureListener != null) {
                    gestureListener.b(event, gesture);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the entry nearest to pixel x among the sets that allow it, and tells the listener. */
    private void select(float x) {
        int set = -1;
        selected = null;
        for (int s = 0; s < data.d(); s++) {
            k<?> dataSet = data.getDataSet(s);
            if (!dataSet.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : dataSet.D()) {
                if (selected == null || Math.abs(xPx(e.g()) - x) < Math.abs(xPx(selected.g()) - x)) {
                    selected = e;
                    set = s;
                }
            }
        }
        invalidate();
        if (selectionListener != null) {
            if (selected != null) {
                selectionListener.a(selected, new com.github.mikephil.charting.d.d(selected.g(), selected.b(), set));
            } else {
                selectionListener.l();
            }
        }
    }
}
