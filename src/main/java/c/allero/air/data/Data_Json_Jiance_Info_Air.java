/*
 * One named entry with a region sign, a num string and a nested Air_Data record; fields stay null
 * until set.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Jiance_Info_Air implements Serializable {
	
	private String name;
	private String region_sign;
	private String num;
	/**
	 * Serializing this entry also writes this nested record, and Data_Json_Jiance_Info_Air_Data is
	 * Serializable, so that works.
	 */
	private Data_Json_Jiance_Info_Air_Data data;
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
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public Data_Json_Jiance_Info_Air_Data getData() {
		return data;
	}
	public void setData(Data_Json_Jiance_Info_Air_Data data) {
		this.data = data;
	}

}
