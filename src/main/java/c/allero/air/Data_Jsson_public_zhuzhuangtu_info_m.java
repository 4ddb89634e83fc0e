/*
 * Serializable Gson model holding up to seven lists of chart data items, one for each JSON key
 * from "1" to "7". Each getter hands back the stored list itself, so changes made through it show
 * up here, and each setter swaps in the given reference without copying. Gson leaves a field null
 * when its key is missing from the JSON, so reading that slot returns null rather than an empty
 * list.
 */
package c.allero.air;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_Jsson_public_zhuzhuangtu_info_m implements Serializable {

    /**
     * Each numeric key fills the field with the same digit, e.g. JSON "3" goes to n3; a list of
     * this element type is what Zhuzangtu_XAxisValueFormatter takes for its labels.
     */
    @SerializedName("1")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n1;

    @SerializedName("2")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n2;

    @SerializedName("3")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n3;

    @SerializedName("4")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n4;

    @SerializedName("5")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n5;

    @SerializedName("6")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n6;

    @SerializedName("7")
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n7;

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN1() {
        return n1;
    }

    public void setN1(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n1) {
        this.n1 = n1;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN2() {
        return n2;
    }

    public void setN2(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n2) {
        this.n2 = n2;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN3() {
        return n3;
    }

    public void setN3(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n3) {
        this.n3 = n3;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN4() {
        return n4;
    }

    public void setN4(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n4) {
        this.n4 = n4;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN5() {
        return n5;
    }

    public void setN5(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n5) {
        this.n5 = n5;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN6() {
        return n6;
    }

    public void setN6(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n6) {
        this.n6 = n6;
    }

    public ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> getN7() {
        return n7;
    }

    public void setN7(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> n7) {
        this.n7 = n7;
    }
}
