/*
 * Shared state for the air screens. onCreate turns the int extra into the string afterSalesFlag.
 * Subclasses use one index across the parallel reading arrays, so a single picker choice maps to
 * its key, name, unit and scale id together.
 */
package c.allero.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import c.allero.adapter.AirQualityLevels;
import c.allero.air.beean.BeeanProjectItemInfo;
import retrofit2.Call;

/**
 * Base of the air point screens: the ApiService and the day's series call, the after-sales flag
 * from the "is_after_sales" extra, the names, keys and units of the seven readings, the scale ids
 * their levels are looked up with, and the chosen day.
 */
public class BaseAirActivity extends BaseItemActivity {

    protected Call<BeeanProjectItemInfo> projectCall;
    protected String afterSalesFlag = "0";

    /** The chart's readings, in picker order: keys sent as the series flag, names and units. */
    protected String[] dataKeys = {"pm25", "temp", "humidity", "ch3oh", "co2", "pm10", "voc"};
    protected String[] labels = {"PM2.5", "温度", "湿度", "甲醛", "CO2", "PM10", "VOC"};
    protected String[] units = {"μg/m³", "℃", "%", "μg/m³", "ppm", "μg/m³", "mg/m³"};
    /** Their scales in AirQualityLevels.getLevelColor, in the same order. */
    protected int[] levelIds = {1, 3, 4, 5, 6, 2, 7};

    /** The grid's six readings besides PM2.5, with their scales in AirQualityLevels.getIndexLabel. */
    protected String[] gridLabels = {"温度", "湿度", "甲醛", "CO2", "PM10", "VOC"};
    /**
     * Lined up with gridLabels, so 温度 uses scale 1 here even though levelIds gives it 3; each id
     * array belongs to a different lookup method.
     */
    protected int[] gridLevelIds = {1, 2, 3, 4, 7, 5};

    /**
     * The after-sales grid's seven readings, with their scales in AirQualityLevels.getLevelText:
     * pairedLabels while thresholds are on (one label per reading and after-sales value pair),
     * aftersalesLabels while they are off (one per cell).
     */
    protected String[] pairedLabels = {"PM2.5", "PM10", "温度", "湿度", "甲醛", "CO2", "VOC"};
    protected String[] aftersalesLabels = {"PM2.5", "PM10", "温度", "湿度", "甲醛", "CO2", "VOC"};
    /**
     * One index serves both label arrays, so 温度 at index 2 uses scale 3 whether thresholds are on
     * or off.
     */
    protected int[] aftersalesLevelIds = {1, 2, 3, 4, 5, 6, 7};

    protected Calendar startCalendar = Calendar.getInstance();
    protected Calendar endCalendar = Calendar.getInstance();
    protected Date currentDate = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0 and so the flag "0"; an extra of 1 gives "1".
        afterSalesFlag = "" + getIntent().getIntExtra("is_after_sales", 0);
    }

    /** Shows the PM2.5 level word of value in its level colour. */
    protected void setAqiLevel(TextView view, String value) {
        // For a null or empty value, the view keeps its current text and colour.
        if (value == null || value.equals("")) {
            return;
        }
        // Scale 1 is PM2.5 in both levelIds and aftersalesLevelIds, so the word and the colour
        // come from the same scale.
        AirQualityLevels levels = new AirQualityLevels();
        view.setText(levels.getLevelText(1, value));
        view.setTextColor(levels.getLevelColor(1, value));
    }
}
