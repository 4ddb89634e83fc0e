/*
 * Holds app-wide settings in one map on a single instance reached through getInstance. Setters
 * store values under ConfigKey names and return the instance, so calls can be chained.
 * setConfigKey followed by setConfigValue stores a value under any string key. The map starts with
 * CONFIG_READY set to false.
 */
package com.allero.core.app;

import java.util.WeakHashMap;

public class Config {

    private WeakHashMap<String, Object> settings = new WeakHashMap<>();

    private Config() {
        settings.put(ConfigKey.CONFIG_READY.name(), false);
    }

    public static final Config getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Package-private, so only classes in this package, such as ConfigInit, reach the raw map.
     */
    final WeakHashMap<String, Object> getSettings() {
        return settings;
    }

    public final Config setApiHost(String host) {
        settings.put(ConfigKey.API_HOST.name(), host);
        return this;
    }

    public final Config setIcon(String icon) {
        settings.put(ConfigKey.ICON.name(), icon);
        return this;
    }

    /**
     * The key that the next setConfigValue call stores its value under.
     */
    private String configKey;

    /**
     * Must precede setConfigValue. The key stays set, so later setConfigValue calls overwrite that
     * same entry until a new key is given.
     */
    public final Config setConfigKey(String key) {
        configKey = key;
        return this;
    }

    public final Config setConfigValue(String value) {
        settings.put(configKey, value);
        return this;
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, which happens on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final Config instance = new Config();
    }

}
