/*
 * Grading tables for air readings: Chinese level labels ordered from best to worst air, opaque
 * display colors, and an ascending integer threshold array for each measurement, each starting at
 * 0. The class declares only private fields with no accessors, so these values can be read only
 * from inside it.
 */
package c.allero.adapter;

import android.graphics.Color;

public class AirQualityThresholds {

    private String emptyText = "";
    private String levelExcellent = "优";
    private String levelGood = "良";
    private String levelLightPollution = "轻度污染";
    private String levelModeratePollution = "中度污染";
    private String levelHeavyPollution = "重度污染";
    private String levelSeverePollution = "严重污染";

    private int selectedIndex = 0;
    /**
     * Each color has alpha 0xff, so it is fully opaque; Color.argb packs the four channels into
     * one int, e.g. colorGood is 0xff31cc31.
     */
    private int colorGood = Color.argb(0xff, 0x31, 0xcc, 0x31);
    private int colorFair = Color.argb(0xff, 0xd8, 0xd6, 0x26);
    private int colorModerate = Color.argb(0xff, 0xe7, 0x80, 0x02);
    private int colorPoor = Color.argb(0xff, 0xdf, 0x2d, 0x1c);
    private int colorPurple = Color.argb(0xff, 0xae, 0x32, 0xb9);
    private int colorMaroon = Color.argb(0xff, 0x94, 0x0c, 0x32);
    private int colorDefault = Color.argb(0xff, 0x33, 0x33, 0x33);

    private String[] temperatureLevelNames = new String[]{
            "严重低温",
            "重度低温",
            "中度低温",
            "轻度低温",
            "良",
            "舒适",
            "良",
            "轻度高温",
            "高温",
            "严重高温",
            "严重高温",
    };

    private String[] humidityLevelNames = new String[]{
            "严重干燥",
            "中度干燥",
            "舒适",
            "良",
            "轻度潮湿",
            "中度潮湿",
            "重度潮湿",
            "重度潮湿"
    };

    /**
     * The humidity, HCHO, CO2, VOC, PM2.5 and PM10 arrays repeat the band tables in the
     * c.allero.air.Formatter classes; changing one copy does not change the other.
     */
    private int [] temperatureThresholds=new int[]{0,10,15,20,24,26,30,35,40,50};
    private int [] humidityThresholds=new int[]{0,20,45,65,75,80,90,100};
    private int [] hchoThresholds=new int[]{0,100,200,300,400,500};
    private int [] co2Thresholds=new int[]{0,350,450,1000,2000,5000};
    private int [] vocThresholds=new int[]{0,1,2,3,4,5};
    private int [] pm25Thresholds=new int[]{0,35,75,115,150,250,500};
    private int [] pm10Thresholds=new int[]{0,50,150,250,350,420,600};
}
