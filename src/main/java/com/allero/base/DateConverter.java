/*
 * Converts a date string in a caller-given pattern into whole seconds since the epoch, as text,
 * and returns an empty string when the input is empty or cannot be parsed.
 */
package com.allero.base;

import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class DateConverter {

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String parseDateToSeconds(String date, String format) {
        if (date.equals("")) {
            return "";
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            // Dividing milliseconds by 1000 truncates, so 1999 ms becomes "1".
            return String.valueOf(dateFormat.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
