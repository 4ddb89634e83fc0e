/*
 * Axis label formatter that rounds a value up to a whole-number label from "0" to "4" and leaves
 * other values blank; it also keeps a replaceable array of label strings together with its length.
 */
package c.allero.air.Formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.Collection;

public class Co2_Formatter implements IAxisValueFormatter {

    private String[] mValues = new String[]{};
    private int mValueCount = 0;
    private int[] case_VOC = {0, 1, 2, 3, 4, 5};
    private DecimalFormat mFormat;

    public Co2_Formatter() {
        // The ### integer part with E00 selects DecimalFormat's engineering notation, with
        // exponents in multiples of three written with at least two digits.
        mFormat = new DecimalFormat("###E00");
    }

    public Co2_Formatter(Collection<String> values) {
        if (values != null)
            setValues(values.toArray(new String[values.size()]));
    }

    public Co2_Formatter(String[] values) {
        mFormat = new DecimalFormat("###E00");
        if (values != null)
            setValues(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        Math.round(value);
        String str = "";
        // Worked cases: 0 gives "0", 0.3 gives "1", 2.5 gives "3" and 4 gives "4"; negatives,
        // values above 4 and NaN match no branch and give an empty label.
        if (value == 0) {
            str = "" + 0;
        }
        if (value > 0 && value <= 1) {
            str = "" + 1;
        } else if (value > 1 && value <= 2) {
            str = "" + 2;
        } else if (value > 2 && value <= 3) {
            str = "" + 3;
        } else if (value > 3 && value <= 4) {
            str = "" + 4;
        }
        return str;
    }

    public String[] getValues() {
        return this.mValues;
    }

    public void setValues(String[] values) {
        // A null array becomes an empty one, so mValues is never null and mValueCount is then 0.
        if (values == null)
            values = new String[]{};

        this.mValues = values;
        this.mValueCount = values.length;
    }

    private String makePretty(double yValue) {
        String str = mFormat.format(yValue);

        int tenPow = 0;
        tenPow = Character.getNumericValue(str.charAt(str.length() - 1));
        int number = Integer.valueOf("" + Character.getNumericValue(str.charAt(str.length() - 2)) + tenPow).intValue();
        return str;
    }
}
