/*
 * The generic base of the answer types: each subclass sets D to its own nested Data, and show
 * prints the subclass's simple name along with the result.
 */
package c.allero.utils.data;

import java.io.Serializable;

/**
 * Answer of ApiService: result is "success" or "failed"; data holds the answer's fields or an
 * error_code.
 */
public class BeeanResult<D> implements Serializable {

    private String result;
    private D data;

    public String getResult() {
        return result;
    }

    public D getData() {
        return data;
    }

    public void show() {
        System.out.println(getClass().getSimpleName() + " result=" + result);
    }
}
