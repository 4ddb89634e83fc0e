/*
 * An empty class with no fields or methods.
 */
package c.allero.air.data;

public class Data_Json_Allero_MainData_Info_Item {
}
