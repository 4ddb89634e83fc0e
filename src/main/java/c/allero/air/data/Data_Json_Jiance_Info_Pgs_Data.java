/*
 * Flat record of seventeen String fields taken as one snapshot, the last of which is a date. No
 * field is converted or checked, so callers have to parse any numeric values, and a field missing
 * from the input stays null.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Jiance_Info_Pgs_Data implements Serializable {

	/**
	 * The field names are the keys a name-based mapper such as Gson would match, so renaming one
	 * breaks that mapping unless an annotation restores the key.
	 */
	private String ssll;
	private String ljll;
	private String ytzl;
	private String ztzl;
	private String hytts;
	private String hztts;
	private String zdczzt;
	private String djrzt;
	private String djrwd;
	private String zdjbzt;
	private String zdpyzt;
	private String ycgd;
	private String qfzzzt;
	private String fcxzt;
	private String hytzl;
	private String hztzl;
	/**
	 * date is stored as raw text; no format is enforced here.
	 */
	private String date;
	
	
	/**
	 * Each getter and setter pair only reads or replaces one field, with no validation and no
	 * copying.
	 */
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
	public String getZtzl() {
		return ztzl;
	}
	public void setZtzl(String ztzl) {
		this.ztzl = ztzl;
	}
	public String getHytts() {
		return hytts;
	}
	public void setHytts(String hytts) {
		this.hytts = hytts;
	}
	public String getHztts() {
		return hztts;
	}
	public void setHztts(String hztts) {
		this.hztts = hztts;
	}
	public String getZdczzt() {
		return zdczzt;
	}
	public void setZdczzt(String zdczzt) {
		this.zdczzt = zdczzt;
	}
	public String getDjrzt() {
		return djrzt;
	}
	public void setDjrzt(String djrzt) {
		this.djrzt = djrzt;
	}
	public String getDjrwd() {
		return djrwd;
	}
	public void setDjrwd(String djrwd) {
		this.djrwd = djrwd;
	}
	public String getZdjbzt() {
		return zdjbzt;
	}
	public void setZdjbzt(String zdjbzt) {
		this.zdjbzt = zdjbzt;
	}
	public String getZdpyzt() {
		return zdpyzt;
	}
	public void setZdpyzt(String zdpyzt) {
		this.zdpyzt = zdpyzt;
	}
	public String getYcgd() {
		return ycgd;
	}
	public void setYcgd(String ycgd) {
		this.ycgd = ycgd;
	}
	public String getQfzzzt() {
		return qfzzzt;
	}
	public void setQfzzzt(String qfzzzt) {
		this.qfzzzt = qfzzzt;
	}
	public String getFcxzt() {
		return fcxzt;
	}
	public void setFcxzt(String fcxzt) {
		this.fcxzt = fcxzt;
	}
	public String getHytzl() {
		return hytzl;
	}
	public void setHytzl(String hytzl) {
		this.hytzl = hytzl;
	}
	public String getHztzl() {
		return hztzl;
	}
	public void setHztzl(String hztzl) {
		this.hztzl = hztzl;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
}
