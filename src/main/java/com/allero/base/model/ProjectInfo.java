/*
 * Serializable data model for a project report. The top level holds a result string, an address,
 * project_jd and a list of ProjectItem. Each ProjectItem carries a name, an int id and three zone
 * lists: PgZone entries wrap a MonitorStats payload, TgZone entries a DayStatus, and AirRegion
 * entries an AirQuality. The three zone types share the same four string fields and differ only in
 * payload type. Every accessor reads or writes a field directly, with no validation, defaulting or
 * copying, so unset fields read as null, or 0 for numbers.
 */
package com.allero.base.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class ProjectInfo implements Serializable {
    /**
     * Null until setInfo is called; an empty list and a missing list are different states for
     * callers.
     */
    private ArrayList<ProjectItem> info;
    private String project_address;
    private String project_jd;
    private String result;
    /**
     * Both Calendar fields are created per instance at construction time. Being final and
     * non-transient, they are written out along with every serialized ProjectInfo.
     */
    protected final Calendar calender = Calendar.getInstance();
    protected final Calendar calender2 = Calendar.getInstance();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getProject_address() {
        return project_address;
    }

    public void setProject_address(String project_address) {
        this.project_address = project_address;
    }

    public String getProject_jd() {
        return project_jd;
    }

    public void setProject_jd(String project_jd) {
        this.project_jd = project_jd;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public ArrayList<ProjectItem> getInfo() {
        return info;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show up here.
     */
    public void setInfo(ArrayList<ProjectItem> info) {
        this.info = info;
    }

    //展示方法
    public void show() {
        // Writes result to standard output; an unset result prints the text "null".
        System.out.println(getResult());
    }

    //设备状态
    public static class DayStatus implements Serializable {

        /**
         * All state fields here are strings, while yy is the only numeric field in DayStatus.
         */
        private String fj_state;
        private String jhq_state;
        private String yy_state;
        /**
         * A float that defaults to 0.0 when never set, so an unset value cannot be told apart from
         * a real zero.
         */
        private float yy;

        /**
         * The date is kept as a string; no format is parsed or enforced here.
         */
        private String date;

        private String current;


        private String qj_state;

        public String getFj_state() {
            return fj_state;
        }

        public void setFj_state(String fj_state) {
            this.fj_state = fj_state;
        }

        public String getJhq_state() {
            return jhq_state;
        }

        public void setJhq_state(String jhq_state) {
            this.jhq_state = jhq_state;
        }

        public String getYy_state() {
            return yy_state;
        }

        public void setYy_state(String yy_state) {
            this.yy_state = yy_state;
        }

        public float getYy() {
            return yy;
        }

        public void setYy(float yy) {
            this.yy = yy;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getQj_state() {
            return qj_state;
        }

        public void setQj_state(String qj_state) {
            this.qj_state = qj_state;
        }


    }

    //空气数据
    public static class AirQuality implements Serializable {
        /**
         * The readings use mixed types: temp is a float, voc is an int, and humidity, pm25, pm10,
         * co2 and ch3oh are strings. Code that fills or reads this class has to convert each one
         * to its own type.
         */
        private float temp;
        private String humidity;
        private String pm25;
        private String pm10;
        /**
         * An int defaulting to 0, unlike the string readings that default to null.
         */
        private int voc;
        private String date;
        private String co2;
        private String ch3oh;

        /**
         * The percent fields are mostly ints, but percent_temp and percent_humidity are strings.
         * The types have to stay in step with whatever code populates them.
         */
        private int percent_co2;
        private String percent_temp;
        private String percent_humidity;
        private int percent_pm25;
        private int percent_pm10;
        private int percent_ch3oh;
        private int percent_voc;

        public float getTemp() {
            return temp;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public int getVoc() {
            return voc;
        }

        public void setVoc(int voc) {
            this.voc = voc;
        }

        public int getPercent_co2() {
            return percent_co2;
        }

        public void setPercent_co2(int percent_co2) {
            this.percent_co2 = percent_co2;
        }

        public String getPercent_temp() {
            return percent_temp;
        }

        public void setPercent_temp(String percent_temp) {
            this.percent_temp = percent_temp;
        }

        public String getPercent_humidity() {
            return percent_humidity;
        }

        public void setPercent_humidity(String percent_humidity) {
            this.percent_humidity = percent_humidity;
        }

        public int getPercent_pm25() {
            return percent_pm25;
        }

        public void setPercent_pm25(int percent_pm25) {
            this.percent_pm25 = percent_pm25;
        }

        public int getPercent_pm10() {
            return percent_pm10;
        }

        public void setPercent_pm10(int percent_pm10) {
            this.percent_pm10 = percent_pm10;
        }

        public int getPercent_ch3oh() {
            return percent_ch3oh;
        }

        public void setPercent_ch3oh(int percent_ch3oh) {
            this.percent_ch3oh = percent_ch3oh;
        }

        public int getPercent_voc() {
            return percent_voc;
        }

        public void setPercent_voc(int percent_voc) {
            this.percent_voc = percent_voc;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCo2() {
            return co2;
        }

        public void setCo2(String co2) {
            this.co2 = co2;
        }

        public String getCh3oh() {
            return ch3oh;
        }

        public void setCh3oh(String ch3oh) {
            this.ch3oh = ch3oh;
        }
    }

    //监测数据
    public static class MonitorStats implements Serializable {

        /**
         * Every field in MonitorStats, including date, is a string, so numeric use needs parsing
         * by callers.
         */
        private String mn;
        private String ssll;
        private String ljll;
        private String ytzl;
        private String jrwd;
        private String ycgd;
        private String ztzl;
        private String zdcz;
        private String zdjb;
        private String zdpy;
        private String hztts;
        private String hytts;
        private String djr;
        private String qf;
        private String fcx;

        /**
         * As in DayStatus and AirQuality, the date is free-form text with no checks.
         */
        private String date;

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        public String getSsll() {
            return ssll;
        }

        public void setSsll(String ssll) {
            this.ssll = ssll;
        }

        public String getLjll() {
            return ljll;
        }

        public void setLjll(String ljll) {
            this.ljll = ljll;
        }

        public String getYtzl() {
            return ytzl;
        }

        public void setYtzl(String ytzl) {
            this.ytzl = ytzl;
        }

        public String getJrwd() {
            return jrwd;
        }

        public void setJrwd(String jrwd) {
            this.jrwd = jrwd;
        }

        public String getYcgd() {
            return ycgd;
        }

        public void setYcgd(String ycgd) {
            this.ycgd = ycgd;
        }

        public String getZtzl() {
            return ztzl;
        }

        public void setZtzl(String ztzl) {
            this.ztzl = ztzl;
        }

        public String getZdcz() {
            return zdcz;
        }

        public void setZdcz(String zdcz) {
            this.zdcz = zdcz;
        }

        public String getZdjb() {
            return zdjb;
        }

        public void setZdjb(String zdjb) {
            this.zdjb = zdjb;
        }

        public String getZdpy() {
            return zdpy;
        }

        public void setZdpy(String zdpy) {
            this.zdpy = zdpy;
        }

        public String getHztts() {
            return hztts;
        }

        public void setHztts(String hztts) {
            this.hztts = hztts;
        }

        public String getHytts() {
            return hytts;
        }

        public void setHytts(String hytts) {
            this.hytts = hytts;
        }

        public String getDjr() {
            return djr;
        }

        public void setDjr(String djr) {
            this.djr = djr;
        }

        public String getQf() {
            return qf;
        }

        public void setQf(String qf) {
            this.qf = qf;
        }

        public String getFcx() {
            return fcx;
        }

        public void setFcx(String fcx) {
            this.fcx = fcx;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    //空气质量
    public static class AirRegion implements Serializable {
        /**
         * Shares fz_state, region_name, mn and first_time with TgZone and PgZone; only the type of
         * data differs. A change to one of these shared fields has to be repeated in all three
         * classes.
         */
        private String fz_state;
        private String region_name;
        private String mn;
        private String first_time;
        /**
         * A single AirQuality snapshot per region, not a list; it is null until setData is called.
         */
        private AirQuality data;

        public String getFz_state() {
            return fz_state;
        }

        public void setFz_state(String fz_state) {
            this.fz_state = fz_state;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        public String getFirst_time() {
            return first_time;
        }

        public void setFirst_time(String first_time) {
            this.first_time = first_time;
        }

        public AirQuality getData() {
            return data;
        }

        public void setData(AirQuality data) {
            this.data = data;
        }
    }

    /**
     * Region wrapper whose payload is a DayStatus.
     */
    public static class TgZone implements Serializable {
        private String fz_state;
        private String region_name;
        private String mn;
        private String first_time;
        /**
         * Holds the DayStatus reference directly; a shared instance set on two zones is the same
         * object in both.
         */
        private DayStatus data;

        public String getFz_state() {
            return fz_state;
        }

        public void setFz_state(String fz_state) {
            this.fz_state = fz_state;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        public String getFirst_time() {
            return first_time;
        }

        public void setFirst_time(String first_time) {
            this.first_time = first_time;
        }

        public DayStatus getData() {
            return data;
        }

        public void setData(DayStatus data) {
            this.data = data;
        }
    }

    /**
     * Region wrapper whose payload is a MonitorStats.
     */
    public static class PgZone implements Serializable {
        private String fz_state;
        private String region_name;
        private String mn;
        private String first_time;
        /**
         * Null until set, so callers reading getData().get... must check it first.
         */
        private MonitorStats data;

        public String getFz_state() {
            return fz_state;
        }

        public void setFz_state(String fz_state) {
            this.fz_state = fz_state;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        public String getFirst_time() {
            return first_time;
        }

        public void setFirst_time(String first_time) {
            this.first_time = first_time;
        }

        public MonitorStats getData() {
            return data;
        }

        public void setData(MonitorStats data) {
            this.data = data;
        }
    }

    //子项目信息
    public static class ProjectItem implements Serializable {
        //子项目名称
        private String project_name;
        //子项目id
        private int project_id;
        /**
         * The three lists are independent; any of them may be null or empty regardless of the
         * others.
         */
        private ArrayList<PgZone> pgs;
        /**
         * Only the field order differs from the accessors below, which list tgs before pgs;
         * nothing depends on that order.
         */
        private ArrayList<TgZone> tgs;
        //空气质量
        private ArrayList<AirRegion> air;

        /**
         * The name and id are stored as given; no uniqueness between ProjectItem entries is
         * checked.
         */
        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        /**
         * An int that defaults to 0 when unset, so 0 cannot be told apart from a missing id.
         */
        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        /**
         * Like every list getter here, it returns the live list, or null.
         */
        public ArrayList<TgZone> getTgs() {
            return tgs;
        }

        public void setTgs(ArrayList<TgZone> tgs) {
            this.tgs = tgs;
        }

        public ArrayList<PgZone> getPgs() {
            return pgs;
        }

        public void setPgs(ArrayList<PgZone> pgs) {
            this.pgs = pgs;
        }

        /**
         * Returns the AirRegion list set for this item, or null if setAir was never called.
         */
        public ArrayList<AirRegion> getAir() {
            return air;
        }

        /**
         * Replaces the reference without copying; nested AirRegion objects are shared with the
         * caller.
         */
        public void setAir(ArrayList<AirRegion> air) {
            this.air = air;
        }
    }

}
