package c.allero.utils.data;

import java.io.Serializable;

/**
 * Answer of ApiService: result is "success" or "failed"; data holds the fields below or an error_code.
 */
public class BeeanActiviteData implements Serializable {

    private String result;
    private Data data;

    public String getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    public void show() {
        System.out.println("BeeanActiviteData result=" + result);
    }

    public static class Data implements Serializable {
        private String activite_state;
        private String error_code;

        public String getActivite_state() {
            return activite_state;
        }

        public String getError_code() {
            return error_code;
        }
    }
}
