/*
 * Draws a square gauge: a gray 270° track, a colored progress arc over it, an animated integer
 * with a unit, a label, and min/max captions near the arc ends. The text setters store their value
 * and restart SweepAnimation. Each frame of that animation scales currentSweep and currentValue
 * from targetSweep and value, then posts a redraw. setSweepAngle only stores the target, so call
 * it before a text setter. onMeasure forces the view square and computes arcRect, which onDraw
 * uses for every position.
 */
package com.allero.base.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.allero.base.R;

public class CircleBar extends View {
    private Paint progressPaint;
    private Paint trackPaint;
    private float size;
    private float strokeWidth;
    private float padding;
    /**
     * Set in onMeasure. It is inset by strokeWidth + padding on the top and left.
     */
    private RectF arcRect = new RectF();
    /**
     * Target sweep in degrees out of the 270° track. currentSweep is the animated fraction that is
     * actually drawn.
     */
    private float targetSweep;
    private float currentSweep;
    SweepAnimation animation;
    private Paint labelPaint;

    private int textSize;           //字体大小
    private String value;           //展示的字
    private String label;           //底部指标

    /**
     * Field initializers run before init, so progressColor is already resolved when init reads it.
     */
    private int textColor = getResources().getColor(R.color.black);
    private Paint valuePaint;
    private int valueTextSize;
    private int labelOffset;
    private int animationDuration = 1000;
    private int unitTextSize;       //单位字体大小
    private String unit;
    private Paint unitPaint;
    /**
     * Integer that is shown in place of value. It comes from parsing value as a float during the
     * animation.
     */
    private int currentValue;
    private Paint minTextPaint;
    private String minText;
    private Paint maxTextPaint;
    private String maxText;
    private int progressColor= getResources().getColor(R.color.green);
    ClickCallback clickListener = null;
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public CircleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Sizes are given in dp and converted. At density 2, for example, strokeWidth is 32 px and
     * padding is 4 px.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        strokeWidth = dpToPx(getContext(), 16);
        padding = dpToPx(getContext(), 2);
        valueTextSize = dpToPx(getContext(), 70);
        textSize = dpToPx(getContext(), 16);
        labelOffset = dpToPx(getContext(), 30);
        unitTextSize = dpToPx(getContext(), 13);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔为圆形样式

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(getResources().getColor(R.color.gray));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔为圆形样式

        valuePaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        valuePaint.setFakeBoldText(false);
        valuePaint.setColor(textColor);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setTextSize(valueTextSize);

        labelPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.shenhuise));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        minTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        minTextPaint.setColor(getResources().getColor(R.color.shenhuise));
        minTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        minTextPaint.setTextSize(textSize);
        minTextPaint.setTextAlign(Paint.Align.LEFT);

        maxTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        maxTextPaint.setColor(getResources().getColor(R.color.shenhuise));
        maxTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maxTextPaint.setTextSize(textSize);
        maxTextPaint.setTextAlign(Paint.Align.LEFT);

        unitPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(getResources().getColor(R.color.gray));
        unitPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setTextAlign(Paint.Align.LEFT);

        minText = "0";
        maxText = "500";
        value = "0";
        label = "PM2.5";
        targetSweep = 0;
        unit = "";
        animation = new SweepAnimation();
        // Each restart replays the full 1000 ms from zero.
        animation.setDuration(animationDuration);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Android angles run clockwise from 3 o'clock, so -225° starts at the lower left. A 270°
        // sweep ends at the lower right, which leaves a 90° gap at the bottom.
        canvas.drawArc(arcRect, -225, 270, false, trackPaint);
        canvas.drawArc(arcRect, -225, currentSweep, false, progressPaint);
        Rect bounds = new Rect();
        // The text comes from the animated currentValue, not the raw value string.
        String valueText = currentValue + "";
        // Each call overwrites bounds, so only maxText's height reaches the offsets below.
        valuePaint.getTextBounds(valueText, 0, valueText.length(), bounds);
        labelPaint.getTextBounds(label, 0, label.length(), bounds);
        minTextPaint.getTextBounds(minText, 0, minText.length(), bounds);
        maxTextPaint.getTextBounds(maxText, 0, maxText.length(), bounds);

        // The number is centered horizontally, with its baseline 1.2 text-bounds heights below the
        // arc center.
        canvas.drawText(valueText, arcRect.centerX() - valuePaint.measureText(valueText)/2, arcRect.centerY() + bounds.height()*1.2f, valuePaint);
        // The unit starts where the centered number ends.
        canvas.drawText(unit, arcRect.centerX() + valuePaint.measureText(valueText)/2, arcRect.centerY() + bounds.height()*3, unitPaint);
        // The label sits below the center, pushed down by twice labelOffset.
        canvas.drawText(label, arcRect.centerX() - labelPaint.measureText(label)/2, arcRect.centerY() + bounds.height()/2 + dpToPx(getContext(), 1) - 10 + labelOffset*2, labelPaint);
        // 弧线两端的范围文字

        canvas.drawText(minText, (float) (arcRect.centerX() - arcRect.centerX()/Math.sqrt(2) + minTextPaint.getTextSize()*0.9), arcRect.centerY()*2-minTextPaint.getTextSize(), minTextPaint);
        // The x position is centerX + centerX/√2 − 2·textSize, and y is just above twice centerY.
        // Example: centerX = centerY = 200 and textSize = 32 give x ≈ 277.4 and y = 368.
        canvas.drawText(maxText, (float) (arcRect.centerX() + (arcRect.centerX()/Math.sqrt(2)-maxTextPaint.getTextSize()*2)), arcRect.centerY()*2-minTextPaint.getTextSize(), maxTextPaint);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is sized to the smaller requested side, so 400×600 becomes 400×400.
        int minh = getSuggestedMinimumHeight();
        int h = getDefaultSize(minh, heightMeasureSpec);
        int minw = getSuggestedMinimumWidth();
        int w = getDefaultSize(minw, widthMeasureSpec);
        int min = Math.min(w, h);
        setMeasuredDimension(min, min);
        size = min - strokeWidth - padding;
        // With min = 400, strokeWidth = 32 and padding = 4, size is 364 and arcRect spans 36..364
        // on both axes.
        arcRect.set(strokeWidth + padding, strokeWidth + padding, size, size);
    }

    /**
     * A non-numeric value makes every frame throw after currentSweep is set. postInvalidate is
     * then skipped, and the shown number does not change.
     */
    public void setText(String target) {
        value = target;
        startAnimation(animation);
    }

    public void setDesText(String target) {
        label = target;
        startAnimation(animation);
    }

    public void setDanweiText(String target) {
        unit = target;
        startAnimation(animation);
    }
    /**
     * Does the same as setDesText: it replaces the label and restarts the animation.
     */
    public void setmTextDes(String target) {
        label = target;
        startAnimation(animation);
    }

    /**
     * Updates the paint at once but does not invalidate, so the change appears on the next draw.
     */
    public void setTextColor(int target) {
        textColor = target;
        valuePaint.setColor(textColor);
    }

    /**
     * Only stores the angle. It is drawn once a text setter starts the animation.
     */
    public void setSweepAngle(float target) {
        targetSweep = target;
    }

    /**
     * Like setTextColor, this changes the paint without requesting a redraw.
     */
    public void setWheelColor(int target) {
        progressPaint.setColor(target);
    }

    /**
     * interpolatedTime runs from 0 to 1. With target 180° and value "120", the midpoint gives 90°
     * and 60.
     */
    public class SweepAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            try {
                if (interpolatedTime < 1.0f) {
                    currentSweep = targetSweep * interpolatedTime;
                    // The int cast truncates, so "120.7" at 0.5 gives 60.35 and shows 60.
                    currentValue = (int) (Float.parseFloat(value) * interpolatedTime);
                } else {
                    // The last frame takes the exact targets.
                    currentSweep = targetSweep;
                    currentValue = (int) Float.parseFloat(value);
                }
                postInvalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adding 0.5 rounds to the nearest pixel, so 13 dp at density 1.5 gives 19.5 + 0.5 = 20.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The empty override drops pressed-state changes, so the view never enters the pressed state.
     */
    @Override
    public void setPressed(boolean pressed) {
    }

    /**
     * This overload takes a ClickCallback and only stores it. It is separate from
     * View.setOnClickListener(OnClickListener).
     */
    public void setOnClickListener(ClickCallback listener) {
        clickListener = listener;
    }
    public interface ClickCallback {

    }
}
