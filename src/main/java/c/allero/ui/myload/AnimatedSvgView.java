/*
 * The animation is a state machine that moves forward only inside onDraw. start or setState
 * records the time, each draw turns the elapsed uptime into a trace fraction and a fill fraction,
 * and the view requests another frame until it finishes. Callers set the glyphs, both colour
 * arrays and the viewport before calling start.
 */
package c.allero.ui.myload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.support.v4.graphics.PathParser;
import android.view.View;

/**
 * Draws glyphs given as SVG path strings, scaled from their viewport into the view: first their
 * outlines are traced (a line in the trace colour leaving the residue colour behind), then the
 * glyphs fill in with their fill colours.
 */
public class AnimatedSvgView extends View {
    private static final long TRACE_TIME = 2000;
    private static final long FILL_TIME = 1000;

    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path segment = new Path();
    private Path[] glyphs = new Path[0];
    private int[] fillColors;
    private int[] traceColors;
    private int traceResidueColor;
    /**
     * Starting at 1 keeps the scale finite until setViewportSize is called.
     */
    private float viewportWidth = 1;
    private float viewportHeight = 1;
    // 0 not started, 1 tracing, 2 filling, 3 finished
    private int state;
    private long stateStart;

    public AnimatedSvgView(Context context) {
        super(context);
        tracePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setGlyphStrings(String[] glyphStrings) {
        glyphs = new Path[glyphStrings.length];
        for (int i = 0; i < glyphStrings.length; i++) {
            glyphs[i] = PathParser.createPathFromPathData(glyphStrings[i]);
        }
        invalidate();
    }

    public void setFillColors(int[] colors) {
        fillColors = colors;
    }

    public void setTraceColors(int[] colors) {
        traceColors = colors;
    }

    public void setTraceResidueColor(int color) {
        traceResidueColor = color;
    }

    /** The size of the space the glyph paths are drawn in. */
    public void setViewportSize(float width, float height) {
        viewportWidth = width;
        viewportHeight = height;
        invalidate();
    }

    /** Starts tracing from the beginning. */
    public void start() {
        setState(1);
    }

    /** Jumps to a phase: 0 not started, 1 tracing, 2 filling, 3 finished. */
    public void setState(int state) {
        this.state = state;
        // uptimeMillis is not affected by wall-clock changes, so elapsed time does not jump when
        // the clock is changed.
        stateStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long elapsed = SystemClock.uptimeMillis() - stateStart;
        // Moves stateStart forward by the trace time, not to now, so fill time counts from the end
        // of tracing: a frame at 2300 ms gives state 2 with 300 ms elapsed, and a fill of 0.3.
        if (state == 1 && elapsed >= TRACE_TIME) {
            state = 2;
            stateStart += TRACE_TIME;
            elapsed -= TRACE_TIME;
        }
        if (state == 2 && elapsed >= FILL_TIME) {
            state = 3;
        }
        // Trace stays at 1 after tracing ends, so the outlines are still drawn under the fill.
        float trace = state == 1 ? elapsed / (float) TRACE_TIME : (state > 1 ? 1 : 0);
        float fill = state == 2 ? elapsed / (float) FILL_TIME : (state == 3 ? 1 : 0);

        // Taking the smaller ratio keeps the aspect ratio: a 320 x 200 view with a 160 x 40
        // viewport gives scale 2, so the drawing is 320 x 80 and is shifted 60 down.
        float scale = Math.min(getWidth() / viewportWidth, getHeight() / viewportHeight);
        canvas.save();
        canvas.translate((getWidth() - viewportWidth * scale) / 2, (getHeight() - viewportHeight * scale) / 2);
        canvas.scale(scale, scale);
        for (int i = 0; i < glyphs.length; i++) {
            if (trace > 0) {
                PathMeasure measure = new PathMeasure(glyphs[i], false);
                do {
                    float length = measure.getLength();
                    // getSegment appends to the path it is given, so the path is reset before each
                    // use.
                    segment.reset();
                    measure.getSegment(0, length * trace, segment, true);
                    tracePaint.setColor(traceResidueColor);
                    canvas.drawPath(segment, tracePaint);
                    if (trace < 1) {
                        segment.reset();
                        // The moving head is a tenth of the contour long: at trace 0.5 on a
                        // contour of length 60 it runs from 24 to 30, and near the start it is
                        // clamped at 0.
                        measure.getSegment(Math.max(0, length * (trace - 0.1f)), length * trace, segment, true);
                        // traceColors and fillColors must hold an entry for every glyph index.
                        tracePaint.setColor(traceColors[i]);
                        canvas.drawPath(segment, tracePaint);
                    }
                } while (measure.nextContour());
            }
            if (fill > 0) {
                fillPaint.setColor(fillColors[i]);
                // Set after setColor, which would otherwise replace the alpha; a fill of 0.3 gives
                // alpha 76.
                fillPaint.setAlpha((int) (fill * 255));
                canvas.drawPath(glyphs[i], fillPaint);
            }
        }
        canvas.restore();
        if (state == 1 || state == 2) {
            // In states 0 and 3 no new frame is requested, so redrawing stops until something else
            // invalidates the view.
            postInvalidateOnAnimation();
        }
    }
}
