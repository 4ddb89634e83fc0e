package c.allero.air;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_Jsson_public_zhuzhuangtu_info_m_n implements Serializable{

    /**
     * Package-private with no accessors, so only classes in c.allero.air can read it.
     */
    ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> data;

}
