package c.allero.air.Formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class Humi_Formatter implements IAxisValueFormatter {

    private int[] case_HUMI = {0, 20, 45, 65, 75, 80, 90, 100};
    protected DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + (int)value;
    }

    /**
     * 70 lies in [65,75) and gives 65; 100 or more gives case_HUMI[6], which is 90; negatives and
     * NaN fail every test and stay 0.
     */
    private float getValue(float value) {
        float mValue = 0;
        if (value >= 0 && value < 20) {
            mValue = case_HUMI[0];
        } else if (value >= 20 && value < 45) {
            mValue = case_HUMI[1];
        } else if (value >= 45 && value < 65) {
            mValue = case_HUMI[2];
        } else if (value >= 65 && value < 75) {
            mValue = case_HUMI[3];
        } else if (value >= 75 && value < 80) {
            mValue = case_HUMI[4];
        } else if (value >= 80 && value < 90) {
            mValue = case_HUMI[5];
        } else if (value >= 90 && value < 100) {
            mValue = case_HUMI[6];
        }

        if (value >= 100) {
            mValue = case_HUMI[6];
        }
        return mValue;
    }

}
