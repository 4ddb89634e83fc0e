/*
 * Holds a response as a tree of plain objects: a result string plus an Info node that carries
 * project fields and three device nodes, Tgs, Pgs and Air. Each device node keeps an mn, a region
 * name, first_time, fz_state and two snapshots of one data type, data and data_sales, so Tgs pairs
 * with DataTgs, Pgs with DataPgs and Air with AirData. The data classes hold single readings
 * beside ArrayList<String> fields whose names end in _fz. All classes are inner, non-static
 * classes with get/set pairs and no logic, so each value is whatever a caller last set, and nodes
 * must be created through an enclosing BeeanAftersales instance.
 */
package c.allero.air.aftersales;

import java.util.ArrayList;

/**
 * Root of the tree; both fields start null and nothing checks that info is set before getInfo is
 * read, so readers must null-check each step of the chain root, info, device node, data.
 */
public class BeeanAftersales {
    /**
     * Kept as raw text; no parsing or validation happens here, so it holds exactly what was set,
     * or null by default.
     */
    private String result;
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    /**
     * A single Info reference, not a list, so each root carries at most one set of project fields.
     */
    private Info info;
    public Info getInfo() {
        return info;
    }

    /**
     * Replaces the whole Info reference without touching the old object; passing null makes
     * getInfo return null again.
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Inner, non-static class: creating one needs an enclosing instance, as in root.new Info(),
     * and each Info keeps a hidden reference to that root. type is a plain String with no check
     * tying it to which of tgs, pgs or air is set; the three can be filled or null independently.
     */
    public class Info{
        private String type;
        /**
         * The identifier is stored as text, so comparisons should use equals rather than numeric
         * ordering; a value like "007" keeps its leading zeros.
         */
        private String project_id;
        private String project_name;
        private String project_address;
        private String project_jd;
        /**
         * The three device nodes are separate fields; each setter assigns only its own field, so
         * setting one never clears another.
         */
        private Tgs tgs;
        private Pgs pgs;
        private Air air;
        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Air getAir() {
            return air;
        }

        public void setAir(Air air) {
            this.air = air;
        }

        public Pgs getPgs() {
            return pgs;
        }

        public void setPgs(Pgs pgs) {
            this.pgs = pgs;
        }

        public Tgs getTgs() {
            return tgs;
        }

        public void setTgs(Tgs tgs) {
            this.tgs = tgs;
        }
    }

    /**
     * Same shape as Pgs and Air apart from the data type; data and data_sales are separate
     * references, so they may be two different DataTgs objects, one shared object, or null each.
     */
    public class Tgs{
        private String mn;
        private String region_name;

        private DataTgs data;

        /**
         * Kept as text with no date parsing, so its format is whatever was set.
         */
        private String first_time;
        private String fz_state;
        private DataTgs data_sales;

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

        public DataTgs getData() {
            return data;
        }

        /**
         * Stores the reference given, not a copy, so later changes to that DataTgs made through
         * another reference show up here too.
         */
        public void setData(DataTgs data) {
            this.data = data;
        }

        public String getFz_state() {
            return fz_state;
        }

        public void setFz_state(String fz_state) {
            this.fz_state = fz_state;
        }

        public DataTgs getData_sales() {
            return data_sales;
        }

        public void setData_sales(DataTgs data_sales) {
            this.data_sales = data_sales;
        }
    }
    /**
     * Mixes types: yy is a float while the other single readings are Strings. A float can't hold
     * null, so an unset yy reads as 0.0f and can't be told apart from a real zero.
     */
    public class DataTgs{
        private String qj_state;
        private String yy_state;
        private float yy;
        private String current;
        private String date;
        private String fj_state;
        private String jhq_state;

        /**
         * Companion lists to yy and current; nothing here ties their length or content to those
         * readings, and both stay null until set.
         */
        private ArrayList<String> yy_fz;
        private ArrayList<String> current_fz;
        public ArrayList<String> getYy_fz() {
            return yy_fz;
        }

        /**
         * Keeps the caller's ArrayList itself; adding to that list later changes what getYy_fz
         * returns, and getYy_fz hands out the same list for direct edits.
         */
        public void setYy_fz(ArrayList<String> yy_fz) {
            this.yy_fz = yy_fz;
        }

        public ArrayList<String> getCurrent_fz() {
            return current_fz;
        }

        public void setCurrent_fz(ArrayList<String> current_fz) {
            this.current_fz = current_fz;
        }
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

        /**
         * Primitive parameter, so null can't be passed; a missing value has to be expressed as
         * some number by the caller.
         */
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
    /**
     * Mirrors Tgs and Air field for field, holding DataPgs snapshots instead.
     */
    public class Pgs{
        private String mn;
        private String region_name;

        private DataPgs data;

        private String first_time;
        private String fz_state;
        /**
         * Same type as data, so two DataPgs snapshots can sit side by side under one Pgs; either
         * may be null.
         */
        private DataPgs data_sales;

        public DataPgs getData_sales() {
            return data_sales;
        }

        public void setData_sales(DataPgs data_sales) {
            this.data_sales = data_sales;
        }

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

        public DataPgs getData() {
            return data;
        }

        public void setData(DataPgs data) {
            this.data = data;
        }
    }
    /**
     * Every single reading here is a String, so numeric work needs parsing by the caller, and
     * blank or null values must be handled there. It has its own mn field, separate from Pgs.mn,
     * and nothing keeps the two equal.
     */
    public class DataPgs{
        private String mn;
        private String jb;
        private String py;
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
        private String date;
        private String fcx;

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        public String getJb() {
            return jb;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public String getPy() {
            return py;
        }

        public void setPy(String py) {
            this.py = py;
        }

        /**
         * hztzl and hytzl are distinct from hztts and hytts; each has its own accessor pair, and
         * setting one leaves the others unchanged.
         */
        private String hztzl;
        private String hytzl;

        /**
         * One ArrayList<String> for each of ssll, ljll, ytzl, jrwd, ycgd, ztzl, hztzl and hytzl;
         * readings such as jb, py, zdcz, zdjb, zdpy, hztts, hytts, djr, qf and fcx have no
         * companion list.
         */
        private ArrayList<String> ssll_fz;
        private ArrayList<String> ljll_fz;
        private ArrayList<String> ytzl_fz;
        private ArrayList<String> jrwd_fz;
        private ArrayList<String> ycgd_fz;
        private ArrayList<String> ztzl_fz;
        private ArrayList<String> hztzl_fz;
        private ArrayList<String> hytzl_fz;

        public ArrayList<String> getSsll_fz() {
            return ssll_fz;
        }

        /**
         * Like the other list setters, stores the reference as given, so null is accepted and
         * later edits to the list are shared with whoever passed it in.
         */
        public void setSsll_fz(ArrayList<String> ssll_fz) {
            this.ssll_fz = ssll_fz;
        }

        public ArrayList<String> getLjll_fz() {
            return ljll_fz;
        }

        public void setLjll_fz(ArrayList<String> ljll_fz) {
            this.ljll_fz = ljll_fz;
        }

        public ArrayList<String> getYtzl_fz() {
            return ytzl_fz;
        }

        public void setYtzl_fz(ArrayList<String> ytzl_fz) {
            this.ytzl_fz = ytzl_fz;
        }

        public ArrayList<String> getJrwd_fz() {
            return jrwd_fz;
        }

        public void setJrwd_fz(ArrayList<String> jrwd_fz) {
            this.jrwd_fz = jrwd_fz;
        }

        public ArrayList<String> getYcgd_fz() {
            return ycgd_fz;
        }

        public void setYcgd_fz(ArrayList<String> ycgd_fz) {
            this.ycgd_fz = ycgd_fz;
        }

        public ArrayList<String> getZtzl_fz() {
            return ztzl_fz;
        }

        public void setZtzl_fz(ArrayList<String> ztzl_fz) {
            this.ztzl_fz = ztzl_fz;
        }

        public ArrayList<String> getHztzl_fz() {
            return hztzl_fz;
        }

        public void setHztzl_fz(ArrayList<String> hztzl_fz) {
            this.hztzl_fz = hztzl_fz;
        }

        public ArrayList<String> getHytzl_fz() {
            return hytzl_fz;
        }

        public void setHytzl_fz(ArrayList<String> hytzl_fz) {
            this.hytzl_fz = hytzl_fz;
        }

        public String getHztzl() {
            return hztzl;
        }

        public void setHztzl(String hztzl) {
            this.hztzl = hztzl;
        }

        public String getHytzl() {
            return hytzl;
        }

        public void setHytzl(String hytzl) {
            this.hytzl = hytzl;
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
    /**
     * Same node layout as Tgs and Pgs; only the data type, AirData, differs.
     */
    public class Air{
        private String mn;
        private String region_name;
        private AirData data;
        private String first_time;
        private String fz_state;
        private AirData data_sales;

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

        public String getFz_state() {
            return fz_state;
        }

        public void setFz_state(String fz_state) {
            this.fz_state = fz_state;
        }

        public String getFirst_time() {
            return first_time;
        }

        public void setFirst_time(String first_time) {
            this.first_time = first_time;
        }

        public AirData getData() {
            return data;
        }

        public void setData(AirData data) {
            this.data = data;
        }

        public AirData getData_sales() {
            return data_sales;
        }

        public void setData_sales(AirData data_sales) {
            this.data_sales = data_sales;
        }

    }
    /**
     * Readings use three types: temp is a float; humidity, pm25 and pm10 are Strings; ch3oh, voc
     * and co2 are ints. Primitive fields default to 0 when unset, while String and list fields
     * default to null.
     */
    public class AirData{
        private float temp;
        private String humidity;
        private String pm25;
        private String pm10;
        private int ch3oh;
        private int voc;
        private int co2 ;
        /**
         * percent_temp and percent_humidity are Strings while the other percent fields are ints,
         * so code treating all percents alike must convert those two, for example parsing "45" to
         * 45.
         */
        private int percent_co2 ;
        private String percent_temp ;
        private String percent_humidity ;
        private int percent_pm25 ;
        private int percent_pm10 ;
        private int percent_ch3oh;
        private int percent_voc;
        private String date;

        /**
         * Seven _fz lists, one each for voc, co2, temp, humidity, pm25, pm10 and ch3oh; the
         * percent fields and date have none.
         */
        private ArrayList<String> voc_fz;
        private ArrayList<String> co2_fz;
        private ArrayList<String> temp_fz;
        private ArrayList<String> humidity_fz;
        private ArrayList<String> pm25_fz;
        private ArrayList<String> pm10_fz;
        private ArrayList<String> ch3oh_fz;

        public ArrayList<String> getCo2_fz() {
            return co2_fz;
        }

        public void setCo2_fz(ArrayList<String> co2_fz) {
            this.co2_fz = co2_fz;
        }

        public ArrayList<String> getTemp_fz() {
            return temp_fz;
        }

        public void setTemp_fz(ArrayList<String> temp_fz) {
            this.temp_fz = temp_fz;
        }

        public ArrayList<String> getHumidity_fz() {
            return humidity_fz;
        }

        public void setHumidity_fz(ArrayList<String> humidity_fz) {
            this.humidity_fz = humidity_fz;
        }

        public ArrayList<String> getPm25_fz() {
            return pm25_fz;
        }

        public void setPm25_fz(ArrayList<String> pm25_fz) {
            this.pm25_fz = pm25_fz;
        }

        public ArrayList<String> getPm10_fz() {
            return pm10_fz;
        }

        public void setPm10_fz(ArrayList<String> pm10_fz) {
            this.pm10_fz = pm10_fz;
        }

        public ArrayList<String> getCh3oh_fz() {
            return ch3oh_fz;
        }

        public void setCh3oh_fz(ArrayList<String> ch3oh_fz) {
            this.ch3oh_fz = ch3oh_fz;
        }

        /**
         * Its setter sits near the end of the class after setVoc_fz, as does setCh3oh; both fields
         * still have a full get/set pair.
         */
        public int getCo2() {
            return co2;
        }

        /**
         * float, so an unset temp reads 0.0f, the same as a real reading of zero.
         */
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

        public int getCh3oh() {
            return ch3oh;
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

        /**
         * No range check: a value above 100 or below 0 is stored as given.
         */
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

        /**
         * Returns the stored list itself, so a caller that modifies it changes this AirData's
         * state.
         */
        public ArrayList<String> getVoc_fz() {
            return voc_fz;
        }

        public void setVoc_fz(ArrayList<String> voc_fz) {
            this.voc_fz = voc_fz;
        }

        /**
         * Takes an int, so a fractional reading such as 412.7 must be rounded or truncated by the
         * caller before it is stored.
         */
        public void setCo2(int co2) {
            this.co2 = co2;
        }


        /**
         * Like setCo2, accepts only an int and has no range check, so negative values are stored
         * as given.
         */
        public  void setCh3oh(int ch3oh) {
            this.ch3oh = ch3oh;
        }

    }
}
