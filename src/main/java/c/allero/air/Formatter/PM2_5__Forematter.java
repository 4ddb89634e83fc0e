/*
 * Y-axis formatter that reads whole-number axis positions 0 to 4 as indexes into the PM2.5 band
 * edges and prints that edge; each label is also written to the debug log.
 */
package c.allero.air.Formatter;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PM2_5__Forematter implements IAxisValueFormatter {

    private int[] case_PM2_5 = {0, 35, 75, 115, 150, 250, 500};
    private ViewPortHandler viewPortHandler;
    int i=  0;
    protected DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    public PM2_5__Forematter() {}

    public PM2_5__Forematter(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String str = "";
        if (value == 0) {
            str = "" + 0;
        }
        // Exact float equality: 1 gives "35" and 4 gives "150", but 1.5, 5 or -1 give an empty
        // label.
        if (value ==1 ) {
            str = "" + 35;
        } else if (value ==2 ) {
            str = "" + 75;
        } else if (value ==3 ) {
            str = "" + 115;
        } else if (value ==4 ) {
            str = "" + 150;
        }
        // Logs under tag "YAxisRenderer drawYLabels" on every call, so each drawn label adds a log
        // line.
        Log.d("YAxisRenderer drawYLabels","value="+str);
        return str;
    }

}
