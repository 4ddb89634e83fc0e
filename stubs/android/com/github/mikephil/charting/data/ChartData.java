package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.g;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData: the data sets of one chart and the x and y extent of
 * their entries, worked out again by b().
 */
public abstract class ChartData<T> {

    private final List<T> dataSets;
    private g valueFormatter = new g();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private int entryCount;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
        b();
    }

    /** Number of data sets. */
    public int d() {
        return dataSets.size();
    }

    /** The data set at index. */
    public T a(int index) {
        return dataSets.get(index);
    }

    /** The data sets. */
    public List<T> i() {
        return dataSets;
    }

    /** The formatter of the values written beside the entries. */
    public void a(g valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Works out the extent again after the entries changed. */
    public void b() {
        entryCount = 0;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int s = 0; s < dataSets.size(); s++) {
            for (Entry e : getDataSet(s).D()) {
                entryCount++;
                xMin = Math.min(xMin, e.g());
                xMax = Math.max(xMax, e.g());
                yMin = Math.min(yMin, e.b());
                yMax = Math.max(yMax, e.b());
            }
        }
        if (entryCount == 0) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public k<?> getDataSet(int index) {
        return (k<?>) dataSets.get(index);
    }

    public g getValueFormatter() {
        return valueFormatter;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
