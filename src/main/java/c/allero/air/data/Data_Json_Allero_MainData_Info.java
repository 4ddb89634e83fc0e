/*
 * Wraps a list of Data_Json_Allero_MainData_Info_Item entries for Gson mapping.
 */
package c.allero.air.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data_Json_Allero_MainData_Info {
	
	/**
	 * public cannot be a Java field name, so this annotation maps the JSON key "public" onto
	 * publics.
	 */
	@SerializedName("public")
	private List<Data_Json_Allero_MainData_Info_Item> publics;

	public List<Data_Json_Allero_MainData_Info_Item> getPublics() {
		return publics;
	}

	public void setPublics(List<Data_Json_Allero_MainData_Info_Item> publics) {
		this.publics = publics;
	}

}
