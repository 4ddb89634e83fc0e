/*
 * Base view-holder type that ItemAdapter is parameterized with; it only passes the row view on to
 * RecyclerView.ViewHolder.
 */
package com.allero.core.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemVH extends RecyclerView.ViewHolder {

    public ItemVH(View itemView) {
        super(itemView);
    }
}
