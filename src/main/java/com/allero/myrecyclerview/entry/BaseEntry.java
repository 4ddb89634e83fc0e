/*
 * Abstract base holding an entry's display title, visibility flag and nesting level.
 */
package com.allero.myrecyclerview.entry;

public abstract class BaseEntry {
    protected String title;// 实体的显示内容
    protected boolean visible;// 是否可见
    protected int level;// 层级
}
