/*
 * Row holder for third-level menu nodes: bind shows the title, child count and a fixed hint, and
 * sets the arrow like the other levels. A long click removes the row through removeItemAtLevel
 * with level 0, which may take single-child ancestors too.
 */
package com.allero.shangyong.myrecycleview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allero.shangyong.R;
import com.allero.shangyong.myrecycleview.menu.ThirdLevelItem;
import com.allero.shangyong.myrecycleview.recy.ExtendedHolder;
import com.allero.shangyong.myrecycleview.recy.TreeNode;

public class Type3Holder extends ExtendedHolder<ThirdLevelItem> implements View.OnLongClickListener {
    private ImageView arrowView;
    private TextView titleView;

    public Type3Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TreeNode<ThirdLevelItem> node) {
        titleView.setText(node.data.title + "：" + node.getChildren().size() + "：长按递归删除至一级菜单");
        arrowView.setImageResource(node.expanded ? R.drawable.down : R.drawable.up);
        arrowView.setVisibility(node.hasChildren() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        // With level 0, removal climbs through ancestors that have at most one child and depth
        // above 0, so the removed block may start above this row but never at a depth-0 node.
        remover.removeItemAtLevel(getLayoutPosition(), 0);
        return true;
    }
}
