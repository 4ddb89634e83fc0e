/*
 * Adapter that maps list positions onto the visible nodes of a VisibleNodeTree and delegates row
 * creation to a HolderFactory, passing itself as the ItemRemover. The view type is the node depth,
 * so each depth can get its own holder class. Both removal paths resolve a node, find its visible
 * index before changing the tree, refresh the parent row whose child count changes, remove the
 * subtree, then report the removed range.
 */
package com.allero.shangyong.myrecycleview.recy;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 支持按层级删除树节点的 RecyclerView 适配器
 */

public class ExtendedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemRemover {

    private HolderFactory holderFactory;
    private VisibleNodeTree nodeTree;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExtendedHolder((ExtendedHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExtendedHolder(parent, viewType);
    }

    public final ExtendedHolder createExtendedHolder(ViewGroup parent, int type) {
        return holderFactory.createHolder(this, parent, type);
    }

    public final void bindExtendedHolder(ExtendedHolder holder, int position) {
        holder.bind(nodeTree.getVisibleNode(position));
    }

    @Override
    public final int getItemCount() {
        // With no factory set the list reports zero rows and the tree is not consulted.
        if (holderFactory == null)
            return 0;
        return nodeTree.getVisibleCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Depth doubles as view type; a depth-2 node is created through createHolder with type 2.
        return nodeTree.getVisibleNode(position).depth;
    }


    @Override
    public void removeItemAtLevel(int position, int level) {
        TreeNode extendedEntry = nodeTree.findNode(position, level);//一直向上移除至深度为level的扩展实体，如果其只有一个儿子
        // Taken before removeNode, because afterwards the node is no longer in the visible list
        // and could not be found.
        int visibleStart = nodeTree.indexOfVisible(extendedEntry);
        if (visibleStart == -1)
            return;
        if (extendedEntry.parent != null) {
            //父节点的子节点数将改变，刷新父节点
            notifyItemChanged(nodeTree.indexOfVisible(extendedEntry.parent));
        }
        // The count covers the node plus descendants under expanded nodes, which are exactly the
        // rows starting at visibleStart that disappear.
        int removedCount = nodeTree.removeNode(extendedEntry);

        notifyItemRangeRemoved(visibleStart, removedCount);
    }

    @Override
    public void removeItem(int position) {
        TreeNode extendedEntry = nodeTree.getVisibleNode(position);//移除当前节点及其子节点
        // The same ordering as removeItemAtLevel applies: index first, parent refresh next, tree
        // change last.
        int visibleStart = nodeTree.indexOfVisible(extendedEntry);
        if (visibleStart == -1)
            return;
        if (extendedEntry.parent != null) {
            //父节点的子节点数将改变，刷新父节点
            notifyItemChanged(nodeTree.indexOfVisible(extendedEntry.parent));
        }
        int removedCount = nodeTree.removeNode(extendedEntry);

        notifyItemRangeRemoved(visibleStart, removedCount);
    }
}
