package com.allero.myrecyclerview.Erji;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for the two-level list; TreeHelper sets its move and add durations.
 */
public class TreeItemAnimator extends DefaultItemAnimator {
}
