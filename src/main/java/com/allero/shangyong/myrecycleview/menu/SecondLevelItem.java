/*
 * Menu data for second-level rows, holding only a display title.
 */
package com.allero.shangyong.myrecycleview.menu;

public class SecondLevelItem extends BaseMenuItem {
    public String title;
}
