/*
 * Callback for taps on group rows and on child rows of the expandable list.
 */
package com.allero.myrecyclerview.Erji.listener;

import android.view.View;

import com.allero.myrecyclerview.Erji.TreeItem;

public interface ItemClickListener {
    /**
     * 父项点击
     * @param treeItem
     */
    void onItemClick(View view,int position, TreeItem treeItem);
    /**
     * 子项点击
     * @param treeItem
     */
    void onSubItemClick(View view, int position, TreeItem treeItem);
}
