/*
 * Wraps a single private String array named codes.
 */
package c.allero.air.data;

public class Data {
	
	private String[] codes;
	
}
