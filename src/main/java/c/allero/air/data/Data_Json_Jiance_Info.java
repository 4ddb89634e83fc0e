/*
 * Groups a project's id and name with three lists of entries: air, pgs and tgs. A mapper or the
 * setters fill the fields, and the getters return the stored lists directly, so changes a caller
 * makes to a returned list show up in this object. Java serialization of an instance also writes
 * every element, so each element type has to be Serializable.
 */
package c.allero.air.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_Json_Jiance_Info implements Serializable {
	
	private String project_id;
	private String project_name;
	private ArrayList<Data_Json_Jiance_Info_Air> air;
	private ArrayList<Data_Json_Jiance_Info_Pgs> pgs;
	private ArrayList<Data_Json_Jiance_Info_Tgs> tgs;
	
	
	public ArrayList<Data_Json_Jiance_Info_Tgs> getTgs() {
		return tgs;
	}
	public void setTgs(ArrayList<Data_Json_Jiance_Info_Tgs> tgs) {
		this.tgs = tgs;
	}
	public ArrayList<Data_Json_Jiance_Info_Air> getAir() {
		return air;
	}
	public void setAir(ArrayList<Data_Json_Jiance_Info_Air> air) {
		this.air = air;
	}
	public ArrayList<Data_Json_Jiance_Info_Pgs> getPgs() {
		return pgs;
	}
	public void setPgs(ArrayList<Data_Json_Jiance_Info_Pgs> pgs) {
		this.pgs = pgs;
	}
	public String getProject_id() {
		return project_id;
	}
	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	public String getProject_name() {
		return project_name;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

}
