/*
 * Reports a click with the clicked view and its row position.
 */
package com.allero.core.view.recy.expandrecy;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
