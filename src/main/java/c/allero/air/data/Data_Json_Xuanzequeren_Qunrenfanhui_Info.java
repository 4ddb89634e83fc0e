/*
 * Wraps a list of Data_Json_Jiance_Info_Air_Data records, the same record type that is nested
 * under each air entry.
 */
package c.allero.air.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_Json_Xuanzequeren_Qunrenfanhui_Info implements Serializable {


	/**
	 * private is a Java keyword, so the annotation maps the JSON key "private" onto myprivate.
	 */
	@SerializedName("private")
	private ArrayList<Data_Json_Jiance_Info_Air_Data> myprivate;

	public ArrayList<Data_Json_Jiance_Info_Air_Data> getMyprivate() {
		return myprivate;
	}

	public void setMyprivate(ArrayList<Data_Json_Jiance_Info_Air_Data> myprivate) {
		this.myprivate = myprivate;
	}

}
