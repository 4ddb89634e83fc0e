package com.allero.myrecyclerview.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An abstract holder whose constructor passes its item view to RecyclerView.ViewHolder.
 */
public abstract class HolderBase extends RecyclerView.ViewHolder {
    protected HolderBase(View itemView) {
        super(itemView);
    }
}
