package com.github.mikephil.charting.i;

import android.os.Build;

/**
 * Stand-in for MPAndroidChart's Utils.
 */
public abstract class i {

    /** The device's API level. */
    public static int d() {
        return Build.VERSION.SDK_INT;
    }
}
