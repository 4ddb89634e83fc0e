/*
 * Node of the expandable list: each has its own random uuid, an optional parentId and its own
 * child list. addChild stamps the parent's uuid onto the child, which is how the adapter finds
 * children to insert or remove. New items start out expanded.
 */
package com.allero.core.test;

import java.util.ArrayList;
import java.util.UUID;

public abstract class TreeItem {

    public int index;

    /**
     * 子项序号
     */
    public int childIndex;

    //是否打开该项
    public boolean expanded = true;

    public String parentId = null;

    /**
     * A new random id for each instance; the adapter matches items by this string, not by equals.
     */
    public final String uuid = UUID.randomUUID().toString();

    private ArrayList<TreeItem> children = new ArrayList<>();

    public abstract int getViewType();

    public void addChild(TreeItem item) {
        item.parentId = uuid;
        children.add(item);
    }

    public ArrayList<TreeItem> getChildren() {
        return children;
    }
}
