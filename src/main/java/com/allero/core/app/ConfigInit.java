/*
 * Stores the application Context in the shared Config map under APPLICATION_CONTEXT and returns
 * the Config instance so that further setters can be chained.
 */
package com.allero.core.app;

import android.content.Context;

import java.util.WeakHashMap;

public final class ConfigInit {

    public static final Config setApplicationContext(Context context) {
        getSettings().put(ConfigKey.APPLICATION_CONTEXT.name(), context);
        return Config.getInstance();
    }

    private static WeakHashMap<String, Object> getSettings() {
        return Config.getInstance().getSettings();
    }

}
