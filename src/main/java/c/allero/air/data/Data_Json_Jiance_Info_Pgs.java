/*
 * One named entry with a region sign and a nested Pgs_Data record. It has the same shape as
 * Data_Json_Jiance_Info_Tgs, but with a different data type.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Jiance_Info_Pgs implements Serializable {

	private String name;
	private String region_sign;
	/**
	 * Serializing this entry also writes the nested record, and Data_Json_Jiance_Info_Pgs_Data is
	 * Serializable.
	 */
	private Data_Json_Jiance_Info_Pgs_Data data;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRegion_sign() {
		return region_sign;
	}
	public void setRegion_sign(String region_sign) {
		this.region_sign = region_sign;
	}
	public Data_Json_Jiance_Info_Pgs_Data getData() {
		return data;
	}
	public void setData(Data_Json_Jiance_Info_Pgs_Data data) {
		this.data = data;
	}
	
}
