/*
 * Builds a row holder for a view type, receiving the owning ItemRemover and parent.
 */
package com.allero.shangyong.myrecycleview.recy;

import android.view.ViewGroup;

public interface HolderFactory {
    ExtendedHolder createHolder(ItemRemover owner, ViewGroup parent, int type);
}
