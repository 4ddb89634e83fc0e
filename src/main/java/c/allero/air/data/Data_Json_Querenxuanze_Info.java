/*
 * Pairs a project id with a list of Data_Json_Querenxuanze_Info_region entries.
 */
package c.allero.air.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_Json_Querenxuanze_Info implements Serializable {

	private String project_id;
	/**
	 * The setter keeps the given list reference, so later changes the caller makes to that list
	 * show through getRegion.
	 */
	private ArrayList<Data_Json_Querenxuanze_Info_region> region;

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public ArrayList<Data_Json_Querenxuanze_Info_region> getRegion() {
		return region;
	}

	public void setRegion(ArrayList<Data_Json_Querenxuanze_Info_region> region) {
		this.region = region;
	}

}
