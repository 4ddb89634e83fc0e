package c.allero.air.data;

import java.io.Serializable;

/**
 * One oil-fume or grease-trap reading that MyYAxisValueFormatter may be given for its labels;
 * nothing reads its fields yet, so it has none.
 */
public class Data_Json_Pgs_Tgs_Info implements Serializable {
}
