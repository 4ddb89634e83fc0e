/*
 * Temperature axis formatter that prints the top edge of the 10-degree band holding the value,
 * e.g. 25 prints "30" and -5 prints "-10".
 */
package c.allero.air.Formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class Temp_Formatter implements IAxisValueFormatter {

    private int[] case_TEMP = {-10, 0, 10, 20, 30, 40, 50};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + (int)getValue(value);
    }

    /**
     * Exactly 0 gives 0; values below -10, above 50 or NaN match no branch and give 0 too.
     */
    private float getValue(float value) {
        float mValue = 0;
        if (value >= -10 && value < 0) {
            mValue = case_TEMP[0];
        } else if (value == 0) {
            mValue = case_TEMP[1];
        } else if (value > 0 && value <= 10) {
            mValue = case_TEMP[2];
        } else if (value > 10 && value <= 20) {
            mValue = case_TEMP[3];
        } else if (value > 20 && value <= 30) {
            mValue = case_TEMP[4];
        } else if (value > 30 && value <= 40) {
            mValue = case_TEMP[5];
        } else if (value > 40 && value <= 50) {
            mValue = case_TEMP[6];
        }
        return mValue;
    }

    /**
     * Its void return type makes this an ordinary no-op method, not a constructor; the class uses
     * Java's default constructor.
     */
    public void Temp_Formatter() {
    }
}
