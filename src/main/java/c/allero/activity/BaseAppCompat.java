/*
 * Every screen passes through this onCreate and onDestroy, so its entry in ActivityCollector lasts
 * exactly as long as the activity; subclasses must call super in both.
 */
package c.allero.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import c.allero.ActivityCollector;

/**
 * Base of every screen: keeps itself in ActivityCollector while it lives, so that log out can
 * close it, and can switch the status bar to dark text on a light background.
 */
public class BaseAppCompat extends AppCompatActivity {

    protected android.content.Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets listener classes reach the activity without a qualified this.
        context = this;
        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void applyLightStatusBar() {
        // The light status bar flag exists only from API 23 on, so on older versions the bar is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            View decor = getWindow().getDecorView();
            // Adds the flag with OR, so any system UI flags already set stay on.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
