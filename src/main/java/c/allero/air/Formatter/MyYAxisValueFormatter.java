/*
 * Y-axis formatter that snaps each axis value to a band edge from one of seven tables and prints
 * that edge as an integer. The field casewhich, set only by the two-argument constructor, selects
 * the table by its switch case number. The no-argument and list constructors leave casewhich at 0,
 * so every label they produce is "0". Edges come from the case_ arrays, and the boundary rule
 * differs by table, as the case comments below trace.
 */
package c.allero.air.Formatter;

import c.allero.air.data.Data_Json_Pgs_Tgs_Info;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Y轴自定义数据格式控制
 */
public class MyYAxisValueFormatter implements IAxisValueFormatter {

    /**
     * Band edges in ascending order; getPrivateJibie returns one of these entries as is, never a
     * value between them.
     */
    private int[] case_TEMP = {-10, 0, 10, 20, 30, 40, 50};
    private int[] case_HUMI = {0, 20, 45, 65, 75, 80, 90, 100};
    private int[] case_HCHO = {0, 100, 200, 300, 400, 500};
    private int[] case_CO2 = {0, 350, 450, 1000, 2000, 5000};
    private int[] case_VOC = {0, 1, 2, 3, 4, 5};
    private int[] case_PM2_5 = {0, 35, 75, 115, 150, 250, 500};
    private int[] case_PM10 = {0, 50, 150, 250, 350, 420, 600};
    private int casewhich = 0;
    private int type = 0;
    private DecimalFormat mFormat;

    private ArrayList<Data_Json_Pgs_Tgs_Info> labels;

    public MyYAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    /**
     * Only this constructor sets casewhich, and it leaves mFormat null.
     */
    public MyYAxisValueFormatter(int type, int casewhich) {
        this.type = type;
        this.casewhich = casewhich;
    }

    public MyYAxisValueFormatter(ArrayList<Data_Json_Pgs_Tgs_Info> infos) {
        this.labels = infos;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + getPrivateJibie(casewhich, value);
    }

    /**
     * Takes the table number as a parameter, separate from the field, so a caller can grade a
     * value under any table without a new formatter; 0 or any number outside 1 to 7 yields 0.
     */
    public int getPrivateJibie(int casewhich, float value) {
        int mValue = 0;
        switch (casewhich) {
            case 0:
                break;
            // Temperature snaps up to the top of its 10-degree band: 25 gives 30, -5 gives -10 and
            // exactly 0 gives 0; below -10, above 50 or NaN stay 0.
            case 1://温度
                if (value >= -10.0f && value < 0.0f)
                    mValue = case_TEMP[0];
                else if (value == 0.0f) {
                    mValue = case_TEMP[1];
                } else if (value > 0.0f && value <= 10.0f) {
                    mValue = case_TEMP[2];
                } else if (value > 10.0f && value <= 20.0f) {
                    mValue = case_TEMP[3];
                } else if (value > 20.0f && value <= 30.0f) {
                    mValue = case_TEMP[4];
                } else if (value > 30.0f && value <= 40.0f) {
                    mValue = case_TEMP[5];
                } else if (value > 40.0f && value <= 50.0f) {
                    mValue = case_TEMP[6];
                }
                break;
            // Humidity snaps down to its band's lower edge: 70 gives 65; 100 or more, negatives
            // and NaN stay 0.
            case 2://湿度
                if (value >= 0.0f && value < 20.0f) {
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
                break;
            // Lower edge of a 100-wide band: 250 gives 200, 500 or more gives 500, negatives stay
            // 0.
            case 3://甲醛
                if (value >= 0 && value < 100) {
                    mValue = case_HCHO[0];
                } else if (value >= 100 && value < 200) {
                    mValue = case_HCHO[1];
                } else if (value >= 200 && value < 300) {
                    mValue = case_HCHO[2];
                } else if (value >= 300 && value < 400) {
                    mValue = case_HCHO[3];
                } else if (value >= 400 && value < 500) {
                    mValue = case_HCHO[4];
                }
                if (value >= 500)
                    mValue = case_HCHO[5];
                break;
            // Lower edge with a catch-all else: 600 gives 450, while 5000 or more, negatives and
            // NaN all give 5000.
            case 4://二氧化碳
                if (value >= 0 && value < 350) {
                    mValue = case_CO2[0];
                } else if (value >= 350 && value < 450) {
                    mValue = case_CO2[1];
                } else if (value >= 450 && value < 1000) {
                    mValue = case_CO2[2];
                } else if (value >= 1000 && value < 2000) {
                    mValue = case_CO2[3];
                } else if (value >= 2000 && value < 5000) {
                    mValue = case_CO2[4];
                } else {
                    mValue = case_CO2[5];
                }
                break;
            // Bands here include their upper end, unlike cases 2 to 4: 1 gives 0 and 1.5 gives 1;
            // above 5, negatives and NaN give 5.
            case 5://挥发有机物VOC （TVOC）
                if (value >= 0 && value <= 1) {
                    mValue = case_VOC[0];
                } else if (value > 1 && value <= 2) {
                    mValue = case_VOC[1];
                } else if (value > 2 && value <= 3) {
                    mValue = case_VOC[2];
                } else if (value > 3 && value <= 4) {
                    mValue = case_VOC[3];
                } else if (value > 4 && value <= 5) {
                    mValue = case_VOC[4];
                } else {
                    mValue = case_VOC[5];
                }
                break;
            // Also upper-end inclusive: 35 gives 0 and 100 gives 75; the else branch reads
            // case_PM2_5[5], so anything above 250, negative or NaN gives 250, and 500 is never
            // returned.
            case 6://PM2.5
                if (value >= 0 && value <= 35) {
                    mValue = case_PM2_5[0];
                } else if (value > 35 && value <= 75) {
                    mValue = case_PM2_5[1];
                } else if (value > 75 && value <= 115) {
                    mValue = case_PM2_5[2];
                } else if (value > 115 && value <= 150) {
                    mValue = case_PM2_5[3];
                } else if (value > 150 && value <= 250) {
                    mValue = case_PM2_5[4];
                } else {
                    mValue = case_PM2_5[5];
                }
                break;
            // 150 gives 50 and 400 gives 350; above 420, negative or NaN give 420, and 600 is
            // never returned.
            case 7://PM10
                if (value >= 0 && value <= 50) {
                    mValue = case_PM10[0];
                } else if (value > 50 && value <= 150) {
                    mValue = case_PM10[1];
                } else if (value > 150 && value <= 250) {
                    mValue = case_PM10[2];
                } else if (value > 250 && value <= 350) {
                    mValue = case_PM10[3];
                } else if (value > 350 && value <= 420) {
                    mValue = case_PM10[4];
                } else {
                    mValue = case_PM10[5];
                }
                break;
        }
        return mValue;
    }

    private String caseValue(String type) {
        return "";
    }
}
