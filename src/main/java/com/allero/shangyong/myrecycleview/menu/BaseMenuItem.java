/*
 * Empty common supertype for the menu data types carried by tree nodes.
 */
package com.allero.shangyong.myrecycleview.menu;

public abstract class BaseMenuItem {
}
