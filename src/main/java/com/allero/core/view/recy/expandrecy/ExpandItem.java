/*
 * type says whether the row uses group or child. Group.state is the only nested field with a
 * setter, so toggling a group changes that object in place.
 */
package com.allero.core.view.recy.expandrecy;

/**
 * One row of an expandable list: a group (type 1) or a child (type 2).
 */
public class ExpandItem {
    private int type;
    private Group group;
    private Child child;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Group getGroup() {
        return group;
    }

    public Child getChild() {
        return child;
    }

    public static class Group {
        private int flag;
        /**
         * 1: collapsed, 2: expanded.
         */
        private int state;
        private String title;

        public int getFlag() {
            return flag;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Child {
        private String data;

        public String getData() {
            return data;
        }
    }
}
