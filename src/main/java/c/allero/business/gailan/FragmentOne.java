/*
 * Builds a two-level collapsible list of letter groups in a RecyclerView, and logs project data
 * handed to it by ProjectInfoCallback. onCreateView looks up the list, and then loadGroups fills
 * an ExpandableItemAdapter subclass with 14 groups, each holding one to five children that point
 * back to their group. Each item reports a view type through getViewType. The adapter switches on
 * that value to give groups a single-line holder and children a two-line holder. A tap on a group
 * row toggles that group and re-binds the whole list.
 */
package c.allero.business.gailan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.allero.R;
import c.allero.activity.App;
import c.allero.callback.ApiService;

import com.allero.base.model.ProjectInfo;
import com.allero.core.test.ExpandableItemAdapter;
import com.allero.core.test.ItemVH;
import com.allero.core.test.TreeItem;

    public class FragmentOne extends Fragment {
        private ApiService apiService;

        private RecyclerViewAdapter listAdapter;
        private RecyclerView listView;

        /**
         * Both view-type ids must stay final with constant initializers, because the adapter uses
         * them as switch case labels, which Java accepts only for compile-time constants. The two
         * values must also differ, or groups and children would fall into the same branch.
         */
        private final int viewTypeGroup = 64001;
        private final int viewTypeChild = 64002;


        /**
         * The ApiService proxy is created from the application's shared Retrofit instance when the
         * fragment is constructed.
         */
        public FragmentOne() {
            apiService = App.getInstance().getRetrofit().create(ApiService.class);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            Log.d("FragmentOne"," 开始 onCreateView");
            // Inflated with no parent, so the layout params declared on the layout's root are not
            // applied against the container.
            View view = inflater.inflate(R.layout.fragm_first, null);
            // initList must run first, because loadGroups configures listView and needs the
            // reference set.
            initList(view);
            loadGroups();
            return view;
        }



        /**
         * Called on a success result; it only logs the entry count and each project name, and the
         * on-screen list is left unchanged.
         */
        void showProjects(ProjectInfo info) {
            Log.d("FragmentOne","info 数据尺寸"+info.getInfo().size());
            for (ProjectInfo.ProjectItem item : info.getInfo()) {
                Log.d("FragmentOne",item.getProject_name());
            }

        }

        private void initList(View root) {
            // A failed lookup or cast is only logged, which leaves listView null for the later
            // loadGroups call.
            try {
                listView = (RecyclerView) root.findViewById(R.id.first_list_);
            } catch (Exception e) {
                Log.d("FragmentOne","初始化list错误"+e.getMessage());
            }
        }

        private void loadGroups() {
            // A vertical linear layout manager shows groups and their children as one scrolling
            // column.
            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(lm);

            listAdapter = new RecyclerViewAdapter();
            listView.setAdapter(listAdapter);

            // Fourteen fixed group names, A through N, one group per letter in order.
            String[] ALPHABET = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

            for (int i = 0; i < ALPHABET.length; i++) {
                GroupItem group = new GroupItem();
                // Each group records its position in the alphabet, and all groups start collapsed.
                group.index = i;
                group.expanded = false;
                group.name = ALPHABET[i];

                // The child count is 1 to 5. Math.random()*10 truncates to 0–9, %5 folds that to
                // 0–4, and the next line adds one. For example, 0.73 gives 7.3, then 7, then 2,
                // and so three children.
                int children = (int) (Math.random() * 10) % 5;
                children += 1; //至少要有一个子item
                for (int j = 0; j < children; j++) {
                    ChildItem child = new ChildItem();
                    child.childIndex = j;
                    // The back-reference lets a child row show its group's name when it is bound.
                    child.group = group;
                    group.addChild(child);//每个一级都有一个子item列表  addChild
                }

                listAdapter.addItem(group);//添加可以折叠的一级item
            }

            // Both callbacks are empty, so nothing in this fragment reacts when a group opens or
            // closes.
            listAdapter.setListener(new ExpandableItemAdapter.ExpandListener() {
                @Override
                public void onExpand(TreeItem treeItem) {

                }

                @Override
                public void onCollapse(TreeItem treeItem) {

                }
            });
        }



        public class RecyclerViewAdapter extends ExpandableItemAdapter {
            @Override
            public void onBindViewHolder(ItemVH holder, int position) {
                // Both RecyclerView entry points forward to the item-level methods, so holder
                // creation and binding each live in one place.
                bindItemViewHolder(holder, position);
            }

            @Nullable
            @Override
            public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            @Nullable
            @Override
            public ItemVH createItemViewHolder(ViewGroup parent, int viewType) {
                View v;
                ItemVH vh = null;
                // Any view type other than the two ids falls through, and the method returns a
                // null holder.
                switch (viewType) {
                    case viewTypeGroup:
                        v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                        vh = new SingleLineViewHolder(v);
                        break;
                    case viewTypeChild://二级item
                        v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                        vh = new TwoLineViewHolder(v);
                        break;
                }
                return vh;
            }

            @Override
            public void bindItemViewHolder(ItemVH holder, final int position) {
                // The casts below rely on each item reporting the view type that matches its
                // class, which GroupItem and ChildItem do through getViewType.
                final TreeItem item = getItem(position);
                switch (getItemViewType(position)) {
                    case viewTypeGroup:
                        final GroupItem group = (GroupItem) item;
                        SingleLineViewHolder singleLineViewHolder = (SingleLineViewHolder) holder;
                        singleLineViewHolder.textView.setText(group.name);
                        singleLineViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After the toggle, the whole dataset is refreshed, so every
                                // visible row is re-bound to whatever item now sits at its
                                // position.
                                toggle(group);
                                RecyclerViewAdapter.this.notifyDataSetChanged();
                            }
                        });
                        break;
                    case viewTypeChild:
                        final ChildItem child = (ChildItem) item;
                        TwoLineViewHolder twoLineViewHolder = (TwoLineViewHolder) holder;
                        // A child row shows its parent's letter as the title and its 0-based index
                        // as the subtitle. The empty-string concatenation turns the int into text,
                        // so index 2 shows "2".
                        twoLineViewHolder.titleView.setText(child.group.name);
                        twoLineViewHolder.subtitleView.setText("" + child.childIndex);
                        twoLineViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        break;
                }
            }
        }

        /**
         * Holder for child rows, reading text1 and text2 from simple_list_item_2. The colours are
         * set once here, so a recycled holder keeps them across rebinds.
         */
        private class TwoLineViewHolder extends ItemVH {
            public TextView titleView;
            public TextView subtitleView;

            public TwoLineViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(android.R.id.text1);
                subtitleView = (TextView) itemView.findViewById(android.R.id.text2);

                titleView.setTextColor(Color.LTGRAY);
                subtitleView.setTextColor(Color.BLUE);
            }
        }

        /**
         * Holder for group rows, with a red background on its single text line.
         */
        private class SingleLineViewHolder extends ItemVH {
            public TextView textView;

            public SingleLineViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(android.R.id.text1);
                textView.setBackgroundColor(Color.RED);

            }
        }


        /**
         * A group carries the letter that both its own row and its child rows display.
         */
        private class GroupItem extends TreeItem {
            public String name;

            @Override
            public int getViewType() {
                // This id routes group items to the single-line branch in both adapter switches.
                return viewTypeGroup;
            }
        }

        private class ChildItem extends TreeItem {
            /**
             * Set by loadGroups when the child is created, and read during binding for the title
             * text.
             */
            public GroupItem group;

            @Override
            public int getViewType() {
                return viewTypeChild;
            }
        }
    }
