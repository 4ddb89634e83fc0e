/*
 * A login answer whose nested Data holds token, salt and error_code as strings; with no setters,
 * nothing in this code assigns them.
 */
package c.allero.utils.data;

import java.io.Serializable;

public class BeeanLoginBackData extends BeeanResult<BeeanLoginBackData.Data> {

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
