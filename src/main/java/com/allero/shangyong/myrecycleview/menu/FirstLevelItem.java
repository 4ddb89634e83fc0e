/*
 * Menu data for first-level rows, holding only a display title.
 */
package com.allero.shangyong.myrecycleview.menu;

public class FirstLevelItem extends BaseMenuItem {
    public String title;
}
