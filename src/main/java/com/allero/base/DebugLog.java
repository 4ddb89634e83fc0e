/*
 * Writes debug logs only while a global, mutable flag is set, and reports whether the app is
 * flagged debuggable. The two log methods behave identically.
 */
package com.allero.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class DebugLog {
    public static boolean enabled = true;

    public static void log(String tag, String message) {
        // A null tag or null message is skipped silently and never reaches Log.d.
        if (enabled && tag != null && message != null) {
            Log.d(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled && tag != null && message != null) {
            Log.d(tag, message);
        }
    }

    public static boolean isDebuggable(Context context) {
        try {
            // Any failure while reading the application info counts as not debuggable.
            return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            return false;
        }
    }
}
