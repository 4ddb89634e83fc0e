/*
 * Adds only initBase, which turns on the light status bar when a subclass calls it.
 */
package c.allero.activity;

/**
 * Base of screens that set their own content view and then call initBase.
 */
public class BaseActivityBase extends BaseAppCompat {

    public void initBase() {
        applyLightStatusBar();
    }
}
