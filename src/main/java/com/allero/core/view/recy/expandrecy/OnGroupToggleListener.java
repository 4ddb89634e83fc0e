/*
 * Callbacks for a group being expanded or collapsed, each given the group and its row position.
 */
package com.allero.core.view.recy.expandrecy;

public interface OnGroupToggleListener {
    void onExpand(ExpandItem.Group group, int position);

    void onCollapse(ExpandItem.Group group, int position);
}
