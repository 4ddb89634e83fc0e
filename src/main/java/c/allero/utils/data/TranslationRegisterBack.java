/*
 * A register answer whose nested Data holds a token or an error_code, each read through a getter.
 */
package c.allero.utils.data;

import java.io.Serializable;

public class TranslationRegisterBack extends BeeanResult<TranslationRegisterBack.Data> {

    public static class Data implements Serializable {
        private String token;
        private String error_code;

        public String getToken() {
            return token;
        }

        public String getError_code() {
            return error_code;
        }
    }
}
