package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet: a labelled list of entries with their colours.
 */
public abstract class DataSet<T extends Entry> {

    private List<T> entries;
    private String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getValues() {
        return entries;
    }

    public void setValues(List<T> entries) {
        // This setter only stores the list, while the library's setValues also works out the set's
        // own min and max again.
        this.entries = entries;
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** One colour per entry, repeated when there are fewer colours than entries. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** One colour for all entries. */
    public void setColor(int color) {
        this.colors = Collections.singletonList(color);
    }

    /** Whether each entry's value is written beside it. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Whether a tap may select an entry of this set. */
    public void setHighlightEnabled(boolean highlightEnabled) {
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
