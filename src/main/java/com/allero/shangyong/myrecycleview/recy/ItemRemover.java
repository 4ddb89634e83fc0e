/*
 * Removal callbacks that holders invoke with their layout position; one variant bounds ancestor
 * climbing by level.
 */
package com.allero.shangyong.myrecycleview.recy;

public interface ItemRemover {
    void removeItemAtLevel(int position, int level);
    void removeItem(int position);
}
