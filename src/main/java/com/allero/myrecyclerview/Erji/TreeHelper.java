/*
 * Manages an expandable two-level list in a RecyclerView: it turns a ProjectInfo into a flat list
 * of TreeItem rows and hands that list to an ExpandableAdapter. The constructor creates the
 * adapter, setupRecyclerView attaches it with a layout manager and animator, and loadData or
 * setItems fills it. The click listener then edits the same flat list in place. A group click
 * inserts or removes that group's children right after the clicked row. A child click starts one
 * of three caller-supplied Intents, chosen by the child's childFlag. Every setter returns this, so
 * calls can be chained.
 */
package com.allero.myrecyclerview.Erji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.allero.base.DateConverter;
import com.allero.base.DebugLog;
import com.allero.base.model.ProjectInfo;
import com.allero.myrecyclerview.Erji.adapter.ExpandableAdapter;
import com.allero.myrecyclerview.Erji.listener.ItemClickListener;
import allero.utils.Toggles;

import java.util.ArrayList;
import java.util.List;

public final class TreeHelper {

    private RecyclerView recyclerView;
    private Context context;
    private ExpandableAdapter adapter;
    /**
     * The flat row list last handed to the adapter; loadData and setItems both replace it, and the
     * adapter receives the same list reference.
     */
    private ArrayList<TreeItem> items;

    public ArrayList<TreeItem> getItems() {
        return items;
    }

    /**
     * Builds the rows with TreeBuilder and pushes them to the adapter. The adapter is created in
     * the constructor, so this can run before setupRecyclerView, but rows only appear once that
     * method has attached the adapter.
     */
    public TreeHelper loadData(ProjectInfo pr) {
        Log.d("MyAdapterHelper", " -- 获取的数据" + pr.getInfo().size());
        items = new TreeBuilder(pr).build();
        adapter.setItems(items);
        return this;
    }

    /**
     * The adapter is created here, so every other method can use it without a null check; the
     * RecyclerView is kept for setupRecyclerView and for position lookups in the click listener.
     */
    public TreeHelper(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        adapter = new ExpandableAdapter(this.context);
    }

    /**
     * Maps the boolean onto the adapter's Toggles mode; onSubItemClick later reads that mode back
     * into the "is_after_sales" extra.
     */
    public TreeHelper setAfterSales(boolean afterSales) {
        if (afterSales) {
            adapter.setMode(Toggles.ENABLED);
        } else {
            adapter.setMode(Toggles.DISABLED);
        }
        return this;
    }

    public TreeHelper setItems(ArrayList<TreeItem> items) {
        this.items = items;
        adapter.setItems(this.items);
        return this;
    }

    /**
     * The three Intents are held by the listener and reused on every child click; any of them may
     * be null, and a child whose flag selects a null Intent opens nothing.
     */
    public TreeHelper setOnItemClickListener(final Intent youQua, final Intent youYan
            , final Intent zhuZao) {
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TreeItem data) {
                boolean isExpanded = data.isExpanded();
                // The row's adapter position is read from the view rather than from the position
                // argument, so children are inserted or removed next to where the row sits now.
                int pos = recyclerView.getChildAdapterPosition(view);
                boolean isChildrenShown = data.isChildrenShown();
                //如果是正在加载则不继续
                if(data.isLoading())return;
                // Collapsing clears expanded and removes the children that follow the row;
                // removeItems gets the row's children list so it can drop that many rows starting
                // at pos + 1.
                if (isExpanded) {
                    data.setExpanded(false);
                    if (isChildrenShown) {
                        data.setChildrenShown(false);
                        List<TreeItem> result = data.getChildren();
                        adapter.removeItems(pos + 1, result);
                    }

                } else {
                    // Expanding only happens when the children are not already shown; a row that
                    // is collapsed but still marked childrenShown ignores the click. Otherwise the
                    // children are inserted directly below the row.
                    if (!isChildrenShown) {
                        data.setExpanded(true);
                        data.setChildrenShown(true);
                        List<TreeItem> result = data.getChildren();
                        adapter.insertItems(pos + 1, result);
                    }
                }
            }

            @Override
            public void onSubItemClick(View view, int position, TreeItem data) {
                Intent intent = null;

                // The detail goes in as a Serializable extra together with the adapter's current
                // mode, so the started screen receives both.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data.getDetail());
                bundle.putSerializable("is_after_sales", adapter.getMode());
                // childFlag picks the target: 2 selects youQua, 1 selects youYan and 3 selects
                // zhuZao; any other flag leaves intent null and nothing starts. putExtras
                // overwrites the same keys on the reused Intent, so only the latest click's data
                // is carried.
                if (data.getDetail().getChildFlag() == 2) {
                    intent = youQua;
                    if (intent != null)
                        intent.putExtras(bundle);
                } else if (data.getDetail().getChildFlag() == 1) {
                    intent = youYan;
                    if (intent != null)
                        intent.putExtras(bundle);
                } else if (data.getDetail().getChildFlag() == 3) {
                    intent = zhuZao;
                    if (intent != null)
                        intent.putExtras(bundle);
                }
                //启动子项的Activity

                if (intent != null){
                    // The stored Context must be able to start an activity; it is the one passed
                    // to the constructor.
                    context.startActivity(intent);
                }


            }
        });
        return this;
    }

    /**
     * Installs a vertical LinearLayoutManager and the adapter. The item animator installed is the
     * DefaultItemAnimator with a 120 ms move duration.
     */
    public TreeHelper setupRecyclerView(View v) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TreeItemAnimator animator = new TreeItemAnimator();
        animator.setMoveDuration(100);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        animator.setAddDuration(250);
        defaultItemAnimator.setMoveDuration(120);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setAdapter(adapter);
        return this;
    }


    /**
     * Single-use builder: its items list is filled by build and returned as is, so calling build
     * twice on one instance would append a second copy.
     */
    private class TreeBuilder {
        private ArrayList<TreeItem> items;
        private ProjectInfo source;

        public TreeBuilder(ProjectInfo source) {
            this.source = source;
            items = new ArrayList<>();
        }

        @SuppressLint("NewApi")
        public ArrayList<TreeItem> build() {

            // Fixed order in which the three kinds of group are emitted for each project: 2, then
            // 1, then 3.
            ArrayList<Integer> FLAGS = new ArrayList<>();
            FLAGS.add(2);
            FLAGS.add(1);
            FLAGS.add(3);
            for (ProjectInfo.ProjectItem projectItem : source.getInfo()) {
                for (Integer flag : FLAGS) {
                    // Group rows are created with group = true, collapsed, and with children not
                    // shown, titled by the project name.
                    TreeItem new_item = new TreeItem(projectItem.getProject_name(), false, true, false);
                    List<TreeItem> child_items = new ArrayList<>();
                    child_items.addAll(buildChildren(projectItem, flag));
                    // A kind with no child rows gets no group row and no placeholder. For example,
                    // a project with 2 air regions, no tgs and 1 pgs yields group(10013),
                    // placeholder, group(10011), placeholder.
                    if (child_items.size() == 0) continue;
                    new_item.setItemType(getItemType(projectItem, flag));
                    new_item.setChildren(child_items);
                    items.add(new_item);
                    // The placeholder row follows each group and is marked loading, so onItemClick
                    // returns at once for it; it has no children list.
                    TreeItem fakeParent =
                            new TreeItem("ParentItem", false, true, false);
                    fakeParent.setLoading(true);
                    items.add(fakeParent);
                }
            }


            return items;
        }
    /**
     * Returns the group's view type for a flag when that flag's source list is non-empty. build
     * calls it only after children exist, so 0 is reached only for a flag other than 1, 2 or 3.
     */
    private Integer getItemType(ProjectInfo.ProjectItem projectItem, int flag) {
        if (flag == 2) {
            if (projectItem.getAir().size() != 0) {
                return 10013;
            }
        }else if (flag == 3) {
            if (projectItem.getPgs().size() != 0) {
                return 10011;
            }
        }
        else if (flag == 1) {
            if (projectItem.getTgs().size() != 0) {
                return 10012;
            }
        }

        return 0;
    }

    /**
     * Creates one non-group child row per zone of the given kind. Each row gets a detail with the
     * region name, a formatted value text, the raw zone object, the matching childFlag and an
     * online state. Flags other than 1, 2 and 3 return an empty list.
     */
    @RequiresApi(api = 24)
    private ArrayList<TreeItem> buildChildren(ProjectInfo.ProjectItem projectItem, int flag) {
            ArrayList<TreeItem> items = new ArrayList<>();
            if (flag == 2) {
                Log.d("MyAdapterHelper", "开始加载 FLAG_AIR " + projectItem.getProject_name()
                        + "  " + projectItem.getAir().size());
                // An exception inside this loop stops it, is logged, and leaves the rows already
                // added; this branch never throws out of buildChildren.
                try {
                    for (ProjectInfo.AirRegion airRegion : projectItem.getAir()) {
                        TreeItem item = new TreeItem("油烟浓度 " + airRegion.getData() + "ug/m³", false, false, false);
                        TreeItem.ItemDetail iteminfo = new TreeItem.ItemDetail
                                ("PM25 " + airRegion.getData().getPm25() + "ug/m³", 1).setFload(airRegion.getRegion_name());
                        iteminfo.setRegion_data("PM25 " + airRegion.getData().getPm25() + "ug/m³");
                        iteminfo.setRegion_name(airRegion.getRegion_name());
                        iteminfo.setChildFlag(2);
                        iteminfo.setAirData(airRegion);
                        iteminfo.setRegion_time(airRegion.getData().getDate());
                        //更新区域在线状态
                        if (airRegion.getData().getDate() != null
                                && !airRegion.getData().getDate().equals("")) {
                            // Online means the sample is at most 300 seconds old: with now =
                            // 10,000 and a parsed time of 9,650, elapsed is 350 and the region is
                            // shown offline, while 9,800 gives 200 and online.
                            long now_time = System.currentTimeMillis() / 1000;
                            Integer now_time_int = Integer.valueOf(String.valueOf(now_time));
                            Integer old_time_int = Integer.valueOf(DateConverter.parseDateToSeconds(airRegion.getData().getDate(), "yyyy-MM-dd HH:mm:ss"));
                            int elapsed = (now_time_int - old_time_int);
                            iteminfo.setOnline_state(elapsed <= 5 * 60);
                            Log.d("MyAdapterHelper", "FLAG_AIR  now_time" + now_time_int + "  old_time" + old_time_int +
                                    "  " + ((now_time_int - old_time_int) <= 5 * 60));
                        } else {
                            Log.d("MyAdapterHelper", "FLAG_AIR     time=" + "".equals(airRegion.getData().getDate()));
                            // A null or empty date always marks the region offline.
                            iteminfo.setOnline_state(false);
                        }
                        item.setDetail(iteminfo);
                        item.setItemType(10013);
                        items.add(item);
                    }
                } catch (Exception e) {
                    DebugLog.log("MyAdapterHelper", e.getMessage());
                }
            } else if (flag == 1) {
                Log.d("MyAdapterHelper", "开始加载 FLAG_YOUYAN " + projectItem.getProject_name()
                        + "  " + projectItem.getTgs().size());
                // Unlike the other two branches this loop has no try/catch, so an exception here
                // propagates out of build and loadData.
                for (ProjectInfo.TgZone item :
                        projectItem.getTgs()) {
                    Log.d("MyAdapterHelper", " FLAG_YOUYAN " + projectItem.getProject_name()
                            + "  " + projectItem.getTgs().size());
                    TreeItem row = new TreeItem("油烟浓度 " + item.getData() + "mg/m³", false, false, false);
                    row.setItemType(10012);
                    TreeItem.ItemDetail iteminfo = new TreeItem.ItemDetail
                            ("油烟浓度 " + item.getData().getYy() + "mg/m³", 1).setFload(item.getRegion_name());
                    iteminfo.setRegion_data("油烟浓度 " + item.getData().getYy() + "mg/m³");
                    iteminfo.setRegion_name(item.getRegion_name());
                    iteminfo.setChildFlag(1);
                    iteminfo.setTgsData(item);
                    iteminfo.setRegion_time(item.getData().getDate());
                    //更新区域在线状态
                    if (item.getData().getDate() != null && !item.getData().getDate().equals("")) {
                        long now_time = System.currentTimeMillis() / 1000;
                        Integer now_time_int = Integer.valueOf(String.valueOf(now_time));
                        Integer old_time_int = Integer.valueOf(DateConverter.
                                parseDateToSeconds(item.getData().getDate(),
                                        "yyyy-MM-dd HH:mm:ss"));
                        int elapsed = (now_time_int - old_time_int);
                        iteminfo.setOnline_state(elapsed <= 5 * 60);
                        Log.d("MyAdapterHelper", "FLAG_YOUYAN  now_time" + now_time_int + "  old_time" + old_time_int +
                                "  " + ((now_time_int - old_time_int) <= 5 * 60));
                    } else {
                        Log.d("MyAdapterHelper", "FLAG_YOUYAN     time=" + "".equals(item.getData().getDate()));
                        iteminfo.setOnline_state(false);
                    }
                    row.setDetail(iteminfo);
                    items.add(row);

                }
            } else if (flag == 3) {
                Log.d("MyAdapterHelper", "开始加载 FLAG_YOUZHI " + projectItem.getProject_name()
                        + "  " + projectItem.getPgs().size());
                // As in the flag 2 branch, an exception ends the loop and keeps the rows built so
                // far.
                try {
                    for (ProjectInfo.PgZone item :
                            projectItem.getPgs()) {

                        TreeItem row = new TreeItem("油脂浓度 " + item.getData() + "mg/m³", false, false, false);
                        TreeItem.ItemDetail iteminfo = new TreeItem.ItemDetail
                                ("油脂浓度 " + item.getData().getDjr() + "mg/m³", 1).setFload(item.getRegion_name());
                        iteminfo.setRegion_data("油脂浓度 " + item.getData().getDjr() + "mg/m³");
                        iteminfo.setRegion_name(item.getRegion_name());
                        iteminfo.setChildFlag(3);
                        iteminfo.setPgsData(item);
                        iteminfo.setRegion_time(item.getData().getDate());

                        //更新区域在线状态
                        if (item.getData().getDate() != null
                                && !item.getData().getDate().equals("")) {
                            long now_time = System.currentTimeMillis() / 1000;
                            Integer now_time_int = Integer.valueOf(String.valueOf(now_time));
                            Integer old_time_int = Integer.valueOf(DateConverter.
                                    parseDateToSeconds(item.getData().getDate(),
                                            "yyyy-MM-dd HH:mm:ss"));
                            Log.d("MyAdapterHelper", "now_time " + now_time_int + "   old_time"
                                    + old_time_int);
                            // Same 5-minute rule as the other branches: elapsed is whole seconds
                            // between now and the parsed sample time.
                            int elapsed = (now_time_int - old_time_int);
                            iteminfo.setOnline_state(elapsed <= 5 * 60);
                            Log.d("MyAdapterHelper", "FLAG_YOUZHI  now_time" + now_time_int +
                                    "  old_time" + old_time_int + "  " +
                                    ((now_time_int - old_time_int) <= 5 * 60));
                        } else {
                            Log.d("MyAdapterHelper", "FLAG_YOUZHI     time=" +
                                    "".equals(item.getData().getDate()));
                            iteminfo.setOnline_state(false);
                        }
                        row.setDetail(iteminfo);
                        row.setItemType(10011);
                        items.add(row);
                    }
                } catch (Exception e) {
                    DebugLog.log("MyAdapterHelper", "FLAG_YOUZHI error:" + e.getMessage());
                }
            }

            // May be empty, in which case build skips this group entirely.
            return items;
        }
    }
}
