/*
 * Row holder for second-level menu nodes: bind shows the title and child count, picks the down or
 * up arrow from the expanded flag and hides the arrow for leaves. A long click asks the shared
 * remover to delete this row and its visible descendants.
 */
package com.allero.shangyong.myrecycleview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allero.shangyong.R;
import com.allero.shangyong.myrecycleview.menu.SecondLevelItem;
import com.allero.shangyong.myrecycleview.recy.ExtendedHolder;
import com.allero.shangyong.myrecycleview.recy.TreeNode;

public class Type2Holder extends ExtendedHolder<SecondLevelItem> implements View.OnLongClickListener {
    private ImageView arrowView;
    private TextView titleView;

    public Type2Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TreeNode<SecondLevelItem> node) {
        // Example: a title B with no children renders as B：0 and the arrow is gone.
        titleView.setText(node.data.title + "：" + node.getChildren().size());
        arrowView.setImageResource(node.expanded ? R.drawable.down : R.drawable.up);
        arrowView.setVisibility(node.hasChildren() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        remover.removeItem(getLayoutPosition());
        return true;
    }
}
