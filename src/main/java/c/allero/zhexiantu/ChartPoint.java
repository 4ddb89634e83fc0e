/*
 * Both fields start as empty strings rather than null, so DateAxisFormatter can call isEmpty and
 * join them without null checks.
 */
package c.allero.zhexiantu;

/**
 * One point of a line chart's x axis: its date (the row's time) and an hour text shown after it.
 */
public class ChartPoint {

    private String date = "";
    private String hour = "";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
