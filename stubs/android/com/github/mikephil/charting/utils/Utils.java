package com.github.mikephil.charting.utils;

import android.os.Build;

/**
 * Stand-in for MPAndroidChart's Utils.
 */
public abstract class Utils {

    /** The device's API level. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
