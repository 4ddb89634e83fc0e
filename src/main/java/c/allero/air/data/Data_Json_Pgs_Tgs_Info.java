package c.allero.air.data;

public class Data_Json_Pgs_Tgs_Info {
}
