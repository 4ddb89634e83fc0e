package c.allero.air.Formatter;

import android.util.Log;

import com.github.mikephil.charting.c.d;
import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.i.j;

import java.text.DecimalFormat;

public class PM2_5__Forematter implements d {

    private int[] case_PM2_5 = {0, 35, 75, 115, 150, 250, 500};
    private j viewPortHandler;
    int i=  0;
    protected DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    public PM2_5__Forematter() {}

    public PM2_5__Forematter(j viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Treats value as a band position, so 0 to 4 show the limits 0, 35, 75, 115 and 150.
     * Fractional or other positions get an empty label. Each call is logged.
     */
    @Override
    public String getFormattedValue(float value, a_2 axis) {
        String str = "";
        if (value == 0) {
            str = "" + 0;
        }
        if (value ==1 ) {
            str = "" + 35;
        } else if (value ==2 ) {
            str = "" + 75;
        } else if (value ==3 ) {
            str = "" + 115;
        } else if (value ==4 ) {
            str = "" + 150;
        }
        Log.d("YAxisRenderer drawYLabels","value="+str);
        return str;
    }

}
