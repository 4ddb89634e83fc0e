/*
 * Serializable Gson model for a JSON object whose keys "1" and "2" each hold a group of numbered
 * data lists, alongside a numeric time value.
 */
package c.allero.air;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data_Jsson_public_zhuzhuangtu_info implements Serializable{


    /**
     * Gson binds JSON key "1" to m1 and "2" to m2, since Java field names cannot start with a
     * digit.
     */
    @SerializedName("1")
    private Data_Jsson_public_zhuzhuangtu_info_m m1;

    @SerializedName("2")
    private Data_Jsson_public_zhuzhuangtu_info_m m2;

    public Data_Jsson_public_zhuzhuangtu_info_m getM1() {
        return m1;
    }

    public void setM1(Data_Jsson_public_zhuzhuangtu_info_m m1) {
        this.m1 = m1;
    }

    public Data_Jsson_public_zhuzhuangtu_info_m getM2() {
        return m2;
    }

    public void setM2(Data_Jsson_public_zhuzhuangtu_info_m m2) {
        this.m2 = m2;
    }

    private double time;

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
