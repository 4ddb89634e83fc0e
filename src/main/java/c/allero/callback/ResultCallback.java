/*
 * A one-method interface, so a lambda can implement it.
 */
package c.allero.callback;

import java.util.ArrayList;

/**
 * Hands back the values a popup collected when its save button is pressed.
 */
public interface ResultCallback {
    void onResult(ArrayList<String> result);
}
