/*
 * One eagerly created instance holds the list that every screen shares, and callers reach it only
 * through getInstance.
 */
package c.allero;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens: each base activity adds itself when created and removes itself when
 * destroyed, so that finishAll closes them all (log out).
 */
public class ActivityCollector {

    private static final ActivityCollector instance = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // The loop runs over a copy, so a removeActivity call during it cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list at once instead of waiting for each onDestroy; a later removeActivity
        // then finds nothing and leaves the list unchanged.
        activities.clear();
    }
}
