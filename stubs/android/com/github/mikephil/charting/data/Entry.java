package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry: one point, x and y.
 */
public class Entry {

    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** x */
    public float g() {
        return x;
    }

    /** Sets x. */
    public void a(float x) {
        this.x = x;
    }

    /** y */
    public float b() {
        return y;
    }
}
