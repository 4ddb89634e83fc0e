/*
 * Holds a result string and a list of DataInfo rows, each with an average value, an average
 * percent, a time string and an int named bool. Setters store the given references as is, and both
 * the outer and nested types are Serializable, so they can be written out together.
 */
package c.allero.air.beean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeeanProjectItemInfo implements Serializable {

	
	private String result;
	private ArrayList<DataInfo> info;

	
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public ArrayList<DataInfo> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<DataInfo> info) {
		this.info = info;
	}
	
	
	/**
	 * DataInfo is static, so it can be built and serialized without an outer instance; its float
	 * and int fields read 0 until set.
	 */
	public static class DataInfo implements Serializable {
		private float avg_value;
		private String time;
		private float avg_percent;
		private int bool;
		
		public float getAvg_value() {
			return avg_value;
		}
		public void setAvg_value(float avg_value) {
			this.avg_value = avg_value;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public float getAvg_percent() {
			return avg_percent;
		}
		public void setAvg_percent(float avg_percent) {
			this.avg_percent = avg_percent;
		}
		public int getBool() {
			return bool;
		}
		public void setBool(int bool) {
			this.bool = bool;
		}
		
	}

}
