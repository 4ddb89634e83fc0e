/*
 * Axis label formatter for MPAndroidChart that prints each axis value cut toward zero as a whole
 * number, e.g. 37.9 becomes "37" and -2.5 becomes "-2".
 */
package c.allero.air.Formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class Base_Formatter implements IAxisValueFormatter {

    private int[] case_HUMI = {0, 20, 45, 65, 75, 80, 90, 100};

    protected DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + (int)value;
    }

}
