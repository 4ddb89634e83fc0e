/*
 * An empty Serializable class; it has no state to serialize.
 */
package c.allero.air.data;

import java.io.Serializable;

public class Data_Json_Querenxuanze_Info_region implements Serializable {
}
