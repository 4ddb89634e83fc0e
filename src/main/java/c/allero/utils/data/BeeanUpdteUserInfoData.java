package c.allero.utils.data;

import java.io.Serializable;

/**
 * Answer of ApiService: result is "success" or "failed"; data holds the fields below or an error_code.
 */
public class BeeanUpdteUserInfoData implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void show() {
        System.out.println("BeeanUpdteUserInfoData result=" + result);
    }
}
