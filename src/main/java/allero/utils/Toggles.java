/*
 * Integer constants for an enabled flag (1) and a disabled flag (0).
 */
package allero.utils;

public final class Toggles {
    public static final Integer ENABLED = 1;
    public static final Integer DISABLED = 0;


}
