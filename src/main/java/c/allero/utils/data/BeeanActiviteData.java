/*
 * An answer whose nested Data carries an activation state and an error_code, both read through
 * getters only.
 */
package c.allero.utils.data;

import java.io.Serializable;

public class BeeanActiviteData extends BeeanResult<BeeanActiviteData.Data> {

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
