/*
 * Keeps the caller's list itself, not a copy, so points added later also get labels; the chart
 * calls getFormattedValue for each axis position.
 */
package c.allero.zhexiantu;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * Labels x position i of a line chart with point i's date, followed by its hour when that is not
 * empty; positions outside the points get no label.
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    private ArrayList<ChartPoint> points;

    public DateAxisFormatter(ArrayList<ChartPoint> points) {
        this.points = points;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 takes point 2's label and -0.5 takes point 0's.
        int index = (int) value;
        if (index < 0 || index >= points.size()) {
            return "";
        }
        ChartPoint point = points.get(index);
        return point.getHour().isEmpty() ? point.getDate() : point.getDate() + " " + point.getHour();
    }
}
