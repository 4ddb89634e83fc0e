/*
 * Base row holder that fills its view from a tree node and keeps the ItemRemover that its
 * long-click deletions are sent to.
 */
package com.allero.shangyong.myrecycleview.recy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 按需删除的
 * RecyclerView.ViewHolder
 */

public abstract class ExtendedHolder<T> extends RecyclerView.ViewHolder {
    protected ItemRemover remover;

    protected ExtendedHolder(View itemView) {
        super(itemView);
    }

    abstract public void bind(TreeNode<T> node);
}
