/*
 * Menu data for deeper levels, holding only a display title.
 */
package com.allero.shangyong.myrecycleview.menu;

public class DeepLevelItem extends BaseMenuItem {
    public String title;
}
