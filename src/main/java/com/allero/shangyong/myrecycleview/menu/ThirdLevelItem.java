/*
 * Menu data for third-level rows, holding only a display title.
 */
package com.allero.shangyong.myrecycleview.menu;

public class ThirdLevelItem extends BaseMenuItem {
    public String title;
}
