package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet: a labelled list of entries with their colours.
 */
public class k<T extends Entry> {

    private List<T> entries;
    private String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public k(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** The entries. */
    public List<T> D() {
        return entries;
    }

    /** Replaces the entries. */
    public void b(List<T> entries) {
        this.entries = entries;
    }

    /** Number of entries. */
    public int C() {
        return entries.size();
    }

    /** Sets the label. */
    public void a(String label) {
        this.label = label;
    }

    /** One colour per entry, repeated when there are fewer colours than entries. */
    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    /** One colour for all entries. */
    public void b(int color) {
        this.colors = Collections.singletonList(color);
    }

    /** Whether each entry's value is written beside it. */
    public void b(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Whether a tap may select an entry of this set. */
    public void a(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
