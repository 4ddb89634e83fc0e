package com.allero.base.View.picker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views for a wheel view and lets observers
 * register for data set changes
 *
 */
public interface WheelAdapter {

    /**
     * Number of items; valid getView indices run from 0 through this count minus one.
     */
    int getItemCount();
    View getEmptyView(View convertView, ViewGroup parent);
    View getView(int index, View convertView, ViewGroup parent);
    void registerObserver(DataSetObserver observer);
    void unregisterObserver(DataSetObserver observer);

}
