/*
 * Turns ItemAdapter's flat list into a one-level expandable tree. On expand, a parent's children
 * are spliced into the list right after it; on collapse, rows whose parentId matches the parent
 * are removed. toggle collapses the previously toggled item before handling a different one, and
 * an optional ExpandListener is told after each expand or collapse. The RecyclerView create and
 * bind callbacks delegate to the abstract methods that subclasses implement.
 */
package com.allero.core.test;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Iterator;

public abstract class ExpandableItemAdapter extends ItemAdapter {

    private TreeItem expandedItem;

    private ExpandListener listener = null;

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract void bindItemViewHolder(@NonNull ItemVH holder, int position);

    @NonNull
    public abstract ItemVH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 单个 展开某一个TreeItem
     */
    public void expand(TreeItem expandItem) {
        // Scans every row for expandItem's uuid, keeping the last match; expandItem must already
        // be in the list.
        int index = -1;

        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(getItem(i).uuid, expandItem.uuid)) {
                index = i;
            }
        }

        getItems().set(index, expandItem);

        // Clears any children already present so that expanding twice does not insert duplicates.
        // Children sit after their parent, so removing them leaves index pointing at the parent.
        Iterator<TreeItem> it = getItems().iterator();
        while (it.hasNext()) {
            TreeItem item = it.next();
            if (TextUtils.equals(item.parentId, expandItem.uuid)) {
                it.remove();
            }
        }
        if (expandItem.getChildren().size() > 0) {
            // Example: a parent at position 2 with 3 children puts them at 3, 4 and 5, and every
            // later row shifts down by 3.
            getItems().addAll(index + 1, expandItem.getChildren());
        }

        expandItem.expanded = true;

        if (listener != null) {
            listener.onExpand(expandItem);
        }

    }

    /**
     * Removes only rows whose parentId equals this item's uuid, meaning direct children; their own
     * children are not matched here.
     */
    public void collapse(TreeItem expandItem) {
        // 应该根据parentId类移除
        Iterator<TreeItem> it = getItems().iterator();
        while (it.hasNext()) {
            TreeItem item = it.next();
            if (TextUtils.equals(item.parentId, expandItem.uuid)) {
                it.remove();
            }
        }

        expandItem.expanded = false;

        if (listener != null) {
            listener.onCollapse(expandItem);
        }

    }

    /**
     * 收起或者展开某一组
     */
    public void toggle(TreeItem item) {
        // Flipped first, so toggling the same item a second time collapses it.
        item.expanded = !item.expanded;

        // A different item toggled earlier is closed and its children removed before the new item
        // is handled.
        if (expandedItem != null && expandedItem != item) {
            expandedItem.expanded = false;
            collapse(expandedItem);
        }
        expandedItem = item;

        if (item.expanded) {
            expand(item);
        } else {
            collapse(item);
        }
    }

    @Override
    public void addItem(TreeItem item) {
        super.addItem(item);
        if (item.expanded) {
            for (int i = 0; i < item.getChildren().size(); i++) {
                super.addItem(item.getChildren().get(i));
            }
        }
    }

    public interface ExpandListener {
        void onExpand(TreeItem item);

        void onCollapse(TreeItem item);
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }
}
