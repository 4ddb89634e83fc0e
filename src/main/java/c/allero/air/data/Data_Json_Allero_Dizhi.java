/*
 * Wraps one list of Data_Json_Allero_Dizhi_address entries; the setter keeps the caller's list
 * reference rather than copying it.
 */
package c.allero.air.data;

import java.util.ArrayList;

public class Data_Json_Allero_Dizhi {
	
	private ArrayList<Data_Json_Allero_Dizhi_address> address;

	public ArrayList<Data_Json_Allero_Dizhi_address> getAddress() {
		return address;
	}

	public void setAddress(ArrayList<Data_Json_Allero_Dizhi_address> address) {
		this.address = address;
	}

}
