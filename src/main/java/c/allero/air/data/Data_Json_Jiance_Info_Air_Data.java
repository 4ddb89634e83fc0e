/*
 * Flat record of readings as strings: co2, temp, humidity, pm25, pm10, ch3oh and voc, each with a
 * percent_ field, plus date, region_name, project_id and num. Every value is a String, so callers
 * parse numbers themselves and must handle null or non-numeric text. The same class is the element
 * type of the "private" list in Data_Json_Xuanzequeren_Qunrenfanhui_Info, so renaming a field
 * changes both mappings.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Jiance_Info_Air_Data implements Serializable {

	private String co2;
	private String temp;
	private String humidity;
	private String pm25;
	private String pm10;
	private String ch3oh;
	private String voc;
	private String date;
	/**
	 * Each percent_ field sits beside the reading with the same suffix; nothing here derives one
	 * from the other, and each is stored exactly as set.
	 */
	private String percent_co2;
	private String percent_temp;
	private String percent_humidity;
	private String percent_pm25;
	private String percent_pm10;
	private String percent_ch3oh;
	private String percent_voc;
	/**
	 * project_id and num also appear as fields on Data_Json_Jiance_Info and
	 * Data_Json_Jiance_Info_Air, but this class keeps its own copies and nothing here ties them
	 * together.
	 */
	private String region_name;
	private String project_id;
	private String num;
	
	
	/**
	 * Getters return the stored String unchanged, including null when the field was never set.
	 */
	public String getCo2() {
		return co2;
	}
	public void setCo2(String co2) {
		this.co2 = co2;
	}
	public String getTemp() {
		return temp;
	}
	public void setTemp(String temp) {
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
	public String getCh3oh() {
		return ch3oh;
	}
	public void setCh3oh(String ch3oh) {
		this.ch3oh = ch3oh;
	}
	public String getVoc() {
		return voc;
	}
	public void setVoc(String voc) {
		this.voc = voc;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getPercent_co2() {
		return percent_co2;
	}
	public void setPercent_co2(String percent_co2) {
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
	public String getPercent_pm25() {
		return percent_pm25;
	}
	public void setPercent_pm25(String percent_pm25) {
		this.percent_pm25 = percent_pm25;
	}
	public String getPercent_pm10() {
		return percent_pm10;
	}
	public void setPercent_pm10(String percent_pm10) {
		this.percent_pm10 = percent_pm10;
	}
	public String getPercent_ch3oh() {
		return percent_ch3oh;
	}
	public void setPercent_ch3oh(String percent_ch3oh) {
		this.percent_ch3oh = percent_ch3oh;
	}
	public String getPercent_voc() {
		return percent_voc;
	}
	public void setPercent_voc(String percent_voc) {
		this.percent_voc = percent_voc;
	}
	public String getRegion_name() {
		return region_name;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public String getProject_id() {
		return project_id;
	}
	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	
}
