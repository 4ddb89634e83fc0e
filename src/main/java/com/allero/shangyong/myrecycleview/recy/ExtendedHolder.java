package com.allero.shangyong.myrecycleview.recy;

import android.support.v7.widget.RecyclerView;

/**
 * 按需删除的
 * RecyclerView.ViewHolder
 */

public abstract class ExtendedHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Target of long-press removals, used by subclasses in onLongClick.
     */
    protected ItemRemover remover;

    protected ExtendedHolder() {
        super(null);
    }

    abstract public void bind(TreeNode<T> node);
}
