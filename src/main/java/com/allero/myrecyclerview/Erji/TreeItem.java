/*
 * Holds one row of the flat expandable list. A group row carries its children list and the
 * expanded and childrenShown flags, which the click handler toggles as it inserts or removes those
 * children. The loading flag marks a row whose clicks are ignored. Child rows carry an ItemDetail,
 * a serializable payload that describes one zone and is passed to another screen in a Bundle.
 * itemType tells the adapter which view to use for the row.
 */
package com.allero.myrecyclerview.Erji;

import com.allero.base.model.ProjectInfo;

import java.io.Serializable;
import java.util.List;

public class TreeItem {
    String title;
    boolean expanded;
    boolean group;
    /**
     * Tracks whether the children are actually in the adapter's list; the click handler checks it
     * before inserting or removing so they are not added twice.
     */
    boolean childrenShown;
    /**
     * Null until setChildren is called; child rows and placeholders built in TreeHelper never get
     * one.
     */
    List<TreeItem> children;
    ItemDetail detail;
    /**
     * Boxed and null until setItemType is called; TreeHelper sets it on every group and child row,
     * but not on placeholders.
     */
    private Integer itemType;

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * When true, onItemClick returns before touching expansion, so placeholder rows cannot be
     * expanded.
     */
    boolean loading=false;

    /**
     * children, detail and itemType are left unset; callers attach them afterwards.
     */
    public TreeItem(String title, boolean expanded, boolean group, boolean childrenShown) {
        this.title = title;
        this.expanded = expanded;
        this.group = group;
        this.childrenShown = childrenShown;
    }

    public List<TreeItem> getChildren() {
        return children;
    }

    public void setChildren(List<TreeItem> children) {
        this.children = children;
    }

    public ItemDetail getDetail() {
        return detail;
    }

    public void setDetail(ItemDetail detail) {
        this.detail = detail;
    }

    public boolean isChildrenShown() {
        return childrenShown;
    }

    public void setChildrenShown(boolean childrenShown) {
        this.childrenShown = childrenShown;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isGroup() {
        return this.group;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Must stay Serializable because it is put into a Bundle. Each referenced ProjectInfo zone
     * object must then be serializable too.
     */
    public static class ItemDetail implements Serializable {
        /**
         * Only the zone reference matching childFlag is set; the other two stay null.
         */
        ProjectInfo.TgZone tgsData=null;
        ProjectInfo.PgZone pgsData=null;
        ProjectInfo.AirRegion airData=null;
        /**
         * 1, 2 or 3 as assigned in buildChildren; onSubItemClick uses it to choose which Intent to
         * start.
         */
        int childFlag;
        boolean online_state;
        String title;
        /**
         * TreeHelper passes 1 for every detail it builds.
         */
        int podition;
        String fload;
        String region_name;
        String region_data;
        String region_time;


        public ItemDetail(String title, int podition) {
            this.title = title;
            this.podition = podition;
        }

        public ProjectInfo.TgZone getTgsData() {
            return this.tgsData;
        }

        public void setTgsData(ProjectInfo.TgZone tgsData) {
            this.tgsData = tgsData;
        }


        public ProjectInfo.PgZone getPgsData() {
            return this.pgsData;
        }

        public void setPgsData(ProjectInfo.PgZone pgsData) {
            this.pgsData = pgsData;
        }

        public ProjectInfo.AirRegion getAirData() {
            return this.airData;
        }

        public void setAirData(ProjectInfo.AirRegion airData) {
            this.airData = airData;
        }

        public int getChildFlag() {
            return this.childFlag;
        }

        public void setChildFlag(int childFlag) {
            this.childFlag = childFlag;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }


        public void setRegion_data(String region_data) {
            this.region_data = region_data;
        }

        public void setRegion_time(String region_time) {
            this.region_time = region_time;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getRegion_data() {
            return region_data;
        }

        public String getRegion_time() {
            return region_time;
        }

        public boolean isOnline_state() {
            return this.online_state;
        }

        public void setOnline_state(boolean online_state) {
            this.online_state = online_state;
        }

        /**
         * Returns this so it can be chained directly onto the constructor, as buildChildren does.
         */
        public TreeItem.ItemDetail setFload(String fload) {
            this.fload = fload;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPodition() {
            return this.podition;
        }

        public void setPodition(int podition) {
            this.podition = podition;
        }
    }

}
