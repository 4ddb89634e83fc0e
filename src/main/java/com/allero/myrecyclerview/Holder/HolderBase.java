package com.allero.myrecyclerview.Holder;

import android.support.v7.widget.RecyclerView;

/**
 * An abstract holder whose constructor passes a null item view to RecyclerView.ViewHolder.
 */
public abstract class HolderBase extends RecyclerView.ViewHolder {
    protected HolderBase() {
        super(null);
    }
}
