/*
 * Demo screen for ExpandableItemAdapter: it builds seven groups, each with one to five children,
 * and shows them in a vertical RecyclerView. Group rows use a one-line platform layout and toggle
 * when clicked, after which the whole list is redrawn. Child rows use a two-line layout that shows
 * the parent's name and the child's index. The listener shows a short toast naming the group on
 * each expand or collapse.
 */
package com.allero.core.test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allero.core.R;

public class TestActivity extends AppCompatActivity {

    private RecyclerViewAdapter adapter;

    /**
     * Used both as the values returned by getViewType and as switch labels in the adapter, so the
     * two must differ.
     */
    private final int viewTypeGroup = 64001;
    private final int viewTypeChild = 64002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tests_123);

        RecyclerView content = (RecyclerView) findViewById(R.id.rv_content);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        content.setLayoutManager(llm);

        adapter = new RecyclerViewAdapter();
        content.setAdapter(adapter);

        String[] items = {"A", "B", "C", "D", "E", "F", "G"};

        for (int i = 0; i < items.length; i++) {
            // Each group starts collapsed, so addItem adds only the group row; its children stay
            // inside the group until it is toggled.
            GroupItem testItem = new GroupItem();
            testItem.index = i;
            testItem.expanded = false;
            testItem.name = items[i];

            // Math.random()*10 lies in [0,10); the cast gives 0–9, % 5 gives 0–4, and +1 gives
            // 1–5. For example, 0.73 becomes 7, then 2, then 3 children.
            int childCount = (int) (Math.random() * 10) % 5 + 1;

            for (int k = 0; k < childCount; k++) {
                ChildItem child = new ChildItem();
                child.childIndex = k;
                child.parent = testItem; // reference to the parent group for its data
                // addChild also sets the child's parentId to the group's uuid, which is what
                // expand and collapse match on.
                testItem.addChild(child);
            }
            adapter.addItem(testItem);
        }

        adapter.setListener(new ExpandableItemAdapter.ExpandListener() {
            @Override
            public void onExpand(TreeItem item) {
                Toast.makeText(getApplicationContext(), ((GroupItem) item).name + " 展开", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCollapse(TreeItem item) {
                Toast.makeText(getApplicationContext(), ((GroupItem) item).name + " 收起", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The two overrides only call through to the base class; rows are actually built in
     * createItemViewHolder and filled in bindItemViewHolder.
     */
    public class RecyclerViewAdapter extends ExpandableItemAdapter {

        @Override
        public void onBindViewHolder(ItemVH holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return super.onCreateViewHolder(parent, viewType);
        }

        /*
        此处使用android平台定义的ListView项布局
         */
        @NonNull
        @Override
        public ItemVH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemVH vh = null;
            // These case labels compile because the view type fields are final ints initialized
            // with constants.
            switch (viewType) {
                case viewTypeGroup: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_1, parent, false);// 一行标题布局
                    vh = new SingleLineViewHolder(v);
                }
                break;

                case viewTypeChild: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_2, parent, false);// 两行标题+副标题布局
                    vh = new TwoLineViewHolder(v);
                }
                break;
            }
            return vh;
        }

        @Override
        public void bindItemViewHolder(final ItemVH holder, int position) {
            final TreeItem item = getItem(position);

            // Switches on the same view type that chose the holder's class, so the casts below
            // match.
            switch (getItemViewType(position)) {
                case viewTypeGroup: {
                    final GroupItem group = (GroupItem) item;

                    SingleLineViewHolder vh = (SingleLineViewHolder) holder;

                    vh.titleView.setText(group.name);

                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // toggle changes the list's structure in place and positions shift, so
                            // every row is redrawn.
                            toggle(group);
                            notifyDataSetChanged();
                        }
                    });
                    break;
                }
                case viewTypeChild: {
                    final ChildItem childItem = (ChildItem) item;

                    TwoLineViewHolder vh = (TwoLineViewHolder) holder;

                    // Child rows show the parent group's name and their index within that group.
                    vh.titleView.setText(childItem.parent.name);// 父项名称
                    vh.subtitleView.setText(childItem.childIndex + "");// 子项序号

                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(v.getContext(), childItem.parent.name + "===" + childItem.childIndex, Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }
            }
        }
    }


    /**
     * Group row: carries a display name and reports the group view type.
     */
    private class GroupItem extends TreeItem {

        public String name;

        @Override
        public int getViewType() {
            return viewTypeGroup;
        }
    }

    /**
     * Child row: keeps a direct reference to its GroupItem for display, separate from the string
     * parentId used for matching.
     */
    private class ChildItem extends TreeItem {

        public GroupItem parent;

        @Override
        public int getViewType() {
            return viewTypeChild;
        }
    }

    /**
     * One-line holder over simple_list_item_1, with a red background on its title.
     */
    private class SingleLineViewHolder extends ItemVH {

        public TextView titleView;

        public SingleLineViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(android.R.id.text1);
            titleView.setBackgroundColor(Color.RED);
        }
    }

    /**
     * Two-line holder that binds text1 and text2 and gives each a fixed color.
     */
    private class TwoLineViewHolder extends ItemVH {

        public TextView titleView;
        public TextView subtitleView;

        public TwoLineViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(android.R.id.text1);
            subtitleView = (TextView) itemView.findViewById(android.R.id.text2);

            titleView.setTextColor(0xffcccccc);
            subtitleView.setTextColor(0xff0000ff);
        }
    }
}
