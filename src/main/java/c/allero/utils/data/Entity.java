/*
 * A plain mutable pair with getters and setters; both fields are null until they are set.
 */
package c.allero.utils.data;

/**
 * A request's code and token, kept together.
 */
public class Entity {

    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
