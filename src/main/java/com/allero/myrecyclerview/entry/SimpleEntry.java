/*
 * Concrete entry that exposes the inherited title, level and visibility through read-only getters.
 */
package com.allero.myrecyclerview.entry;

public class SimpleEntry extends BaseEntry {

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVisible() {
        return visible;
    }
}
