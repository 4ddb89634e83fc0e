/*
 * Bar chart x-axis formatter that labels the first bar, and any bar whose getTime1 text is
 * "00:00", with its getTime text, leaving the other bars blank.
 */
package c.allero.air;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class Zhuzangtu_XAxisValueFormatter implements IAxisValueFormatter {

    private List<Data_Jsson_public_zhuzhuangtu_info_m_n_data> mValues;
    private String dangqianX_Value="";
    public Zhuzangtu_XAxisValueFormatter(List<Data_Jsson_public_zhuzhuangtu_info_m_n_data> mValues) {
        this.mValues = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Clamped like a list index: 9.4 with five items gives 4; an empty list makes the index -1
        // and get throws.
        int xIndex = (int) value;
        if (xIndex < 0) {
            xIndex = 0;
        }
        if (xIndex >= mValues.size()) {
            xIndex = mValues.size() - 1;
        }

        if(xIndex==0){
            return mValues.get(xIndex).getTime();
        }
        dangqianX_Value=mValues.get(xIndex).getTime();

        if(mValues.get(xIndex).getTime1().equals("00:00")){
            return " "+mValues.get(xIndex).getTime();
        }
        return "";
    }
}
