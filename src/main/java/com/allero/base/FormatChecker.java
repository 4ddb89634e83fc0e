/*
 * A static regex test in which null gives false.
 */
package com.allero.base;

import java.util.regex.Pattern;

/**
 * Checks of what a user types before it is sent.
 */
public class FormatChecker {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
