/*
 * A profile answer whose nested Data holds iphone, email, name, xm, sex, birthday, after_sales and
 * error_code, all as strings with getters only.
 */
package c.allero.utils.data;

import java.io.Serializable;

public class BeeanUserInfoData extends BeeanResult<BeeanUserInfoData.Data> {

    public static class Data implements Serializable {
        private String iphone;
        private String email;
        private String name;
        private String xm;
        private String sex;
        private String birthday;
        private String after_sales;
        private String error_code;

        public String getIphone() {
            return iphone;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getXm() {
            return xm;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Returned as text, so a caller that needs a number must parse it; null means the field
         * was absent.
         */
        public String getAfter_sales() {
            return after_sales;
        }

        public String getError_code() {
            return error_code;
        }
    }
}
