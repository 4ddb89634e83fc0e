/*
 * An empty Serializable class; it has no state to serialize.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Jiance_Info_Tgs_Data implements Serializable {
}
