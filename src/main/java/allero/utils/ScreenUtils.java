/*
 * Reads the current screen width and height in pixels from the display metrics of the
 * application-wide App instance's resources.
 */
package allero.utils;

import c.allero.activity.App;

public class ScreenUtils {
    /**
     * 获取屏幕宽度-像素
     *
     * @return
     */
    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度-像素
     *
     * @return
     */
    public static int getScreenHeight() {
        return App.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
