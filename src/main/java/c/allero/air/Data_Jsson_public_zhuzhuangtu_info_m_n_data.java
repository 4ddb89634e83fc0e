/*
 * Keeps each value exactly as it was set, with no parsing or checks, so a reader that needs a
 * number must convert avg_value itself.
 */
package c.allero.air;

import java.io.Serializable;

/**
 * One bar of the air chart: an average of the chosen pollutant and the time it stands for, kept
 * as strings.
 */
public class Data_Jsson_public_zhuzhuangtu_info_m_n_data implements Serializable {

    private String avg_percent;
    private String avg_value;
    private String bool;
    private String time;
    private String time1;
    private String time2;

    public void setAvg_percent(String avg_percent) {
        this.avg_percent = avg_percent;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getAvg_value() {
        return avg_value;
    }

    public void setAvg_value(String avg_value) {
        this.avg_value = avg_value;
    }

    public void setBool(String bool) {
        this.bool = bool;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}
