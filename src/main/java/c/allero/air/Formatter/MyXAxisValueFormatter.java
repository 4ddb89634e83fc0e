/*
 * X-axis formatter that turns a chart position into a label built from one entry of a
 * caller-supplied list.
 */
package c.allero.air.Formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X轴自定义数据格式控制
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mValues;

    public MyXAxisValueFormatter(List<String> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // E.g. with three labels 5.7 cuts to 5 and clamps to 2; an empty list makes the index -1
        // and get throws IndexOutOfBoundsException.
        int xIndex = (int) value;
        if (xIndex < 0) {
            xIndex = 0;
        }
        if (xIndex >= mValues.size()) {
            xIndex = mValues.size() - 1;
        }

        // The same entry fills both the month and the day slot.
        return mValues.get(xIndex) + "月" + mValues.get(xIndex) + "日";
    }
}
