/*
 * Supplies list entries together with a count of them, so callers can ask for either.
 */
package com.allero.myrecyclerview;

import com.allero.myrecyclerview.entry.BaseEntry;

import java.util.List;

/**
 * Rows of MyAdapterErji.
 */
public interface DataSource {
    List<BaseEntry> getData();

    int getCount();
}
