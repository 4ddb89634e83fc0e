/*
 * Empty generic base for RecyclerView adapters that adds no members.
 */
package com.allero.myrecyclerview.Recy;

import android.support.v7.widget.RecyclerView;

public abstract class AdapterBase<M> extends RecyclerView.Adapter {
}
