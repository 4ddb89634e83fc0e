/*
 * Base RecyclerView adapter backed by one ArrayList of TreeItem; the item count, per-position view
 * type and lookup all read that list. getItems hands out the live list, which subclasses edit
 * directly, and none of these methods notify the RecyclerView, so callers must do so after
 * changes.
 */
package com.allero.core.test;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemVH> {

    private ArrayList<TreeItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<TreeItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item supplies its own view type, so subclasses choose the layout row by row.
        return items.get(position).getViewType();
    }

    public TreeItem getItem(int position) {
        return items.get(position);
    }

    public void addItem(TreeItem item) {
        items.add(item);
    }

}
