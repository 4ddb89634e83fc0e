/*
 * Built-in setting names; Config uses each constant's name() string as its map key.
 */
package com.allero.core.app;

public enum  ConfigKey {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON
}
