/*
 * Node of a multi-way tree holding display data, an expanded flag, a depth that also serves as row
 * type, a parent link and a child list.
 */
package com.allero.shangyong.myrecycleview.recy;

import java.util.ArrayList;

/**
 * 给RecyclerView扩展类型，进而拓展出：增删，折叠/展开功能。本质上是一颗多叉树。
 */

public class TreeNode<T> {
    public T data;//adapter中展示需要的实体
    public boolean expanded;//折叠状态
    int depth;//层级深度，也用作条目类型
    /**
     * 父节点，根节点为null
     */
    TreeNode parent;
    /**
     * 子节点列表
     */
    private ArrayList<TreeNode> children;

    public ArrayList<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        // A null child list counts as having no children.
        return children != null && children.size() > 0;
    }
}
