package c.allero.utils.data;

import java.io.Serializable;

/**
 * Answer of ApiService: result is "success" or "failed"; data holds the fields below or an error_code.
 */
public class BeeanLoginBackData implements Serializable {

    private String result;
    private Data data;

    public String getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    public void show() {
        System.out.println("BeeanLoginBackData result=" + result);
    }

    public static class Data implements Serializable {
        private String token;
        private String salt;
        private String error_code;

        public String getToken() {
            return token;
        }

        public String getSalt() {
            return salt;
        }

        public String getError_code() {
            return error_code;
        }
    }
}
