/*
 * Row holder for the deepest menu rows: bind ignores the node's data, showing a fixed label and
 * always hiding the arrow. A long click removes the row through removeItemAtLevel with level 1.
 */
package com.allero.shangyong.myrecycleview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allero.shangyong.myrecycleview.menu.DeepLevelItem;
import com.allero.shangyong.myrecycleview.recy.ExtendedHolder;
import com.allero.shangyong.myrecycleview.recy.TreeNode;

public class Type5Holder extends ExtendedHolder<DeepLevelItem> implements View.OnLongClickListener {
    private ImageView arrowView;
    private TextView titleView;

    public Type5Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TreeNode<DeepLevelItem> node) {
        titleView.setText("五级菜单：长按递归删除至二级菜单");
        arrowView.setVisibility(View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        // Level 1 lets removal climb only through single-child ancestors deeper than 1, so depth-0
        // and depth-1 nodes are never taken.
        remover.removeItemAtLevel(getLayoutPosition(), 1);
        return true;
    }
}
