/*
 * Keeps the tree flattened in visibleNodes, relying on each node being followed by its descendants
 * at greater depth, plus a table visibleIndices of the flat entries actually shown, those not
 * under a collapsed node. Adapter positions go through visibleIndices into visibleNodes.
 * removeNode changes both the real tree and the flat list and then rebuilds the table, so
 * visibleCount and visibleIndices stay in step only when removals go through it.
 */
package com.allero.shangyong.myrecycleview.recy;

import java.util.List;

/**
 * 可视树
 */

class VisibleNodeTree {
    private List<TreeNode> rootNodes;//根节点列表
    private List<TreeNode> visibleNodes;//可视节点列表

    /// 将可视数据源索引后的有效索引数
    /// 有效是指：去掉列表不可见的节点数，即被闭合的节点数
    private int visibleCount;
    ///将可视数据源根据树的展开性进行
    ///索引映射后的 有效索引内容
    private int[] visibleIndices;

    /**
     * 索引可视数据源，返回有效索引数
     */
    private int buildVisibleIndex(List<TreeNode> visibility, int[] indexOutput) {
        int index = 0;
        int count = 0;
        while (index < visibility.size()) {
            // indexOutput must hold at least visibility.size() entries. Example: depths 0,1,2,0
            // with the first node collapsed and the last expanded give indices 0,3 and count 2.
            indexOutput[count++] = index;
            TreeNode child = visibility.get(index);

            int originalDepth = child.depth;
            //节点未展开时，跳过其所有子孙节点
            if (!child.expanded) {
                index++;
                while (index < visibility.size() && visibility.get(index).depth > originalDepth) {//循环比较至与原深度相等
                    index++;
                }
            } else {
                index++;
            }
        }
        return count;
    }

    TreeNode findNode(int position, int level) {
        TreeNode result = visibleNodes.get(visibleIndices[position]);
        // Example with level 0: a depth-3 row whose depth-2 and depth-1 ancestors each have one
        // child returns the depth-1 ancestor, since the depth-0 one fails the depth test.
        TreeNode outIrregular = result;
        TreeNode ancestor = result.parent;
        while (ancestor != null && ancestor.getChildren().size() <= 1 && ancestor.depth > level) {//向上查找，直到父节点为空、拥有多个儿子或深度不大于level
            outIrregular = ancestor;
            ancestor = ancestor.parent;
        }
        return outIrregular;
    }

    /**
     * 移除当前真实树中指定节点
     * 并重新索引可视数据源映射表
     */
    int removeNode(TreeNode who) {
        // Rows the node and its expanded descendants occupy; this is the count reported to the
        // adapter.
        int removedCount = countSubtree(who);
        TreeNode parent = who.parent;
        who.parent = null;
        if (parent != null) {
            parent.getChildren().remove(who);
        } else {
            rootNodes.remove(who);
        }
        int originalDepth = who.depth;
        int removeChildBegin = visibleNodes.indexOf(who);
        visibleNodes.remove(removeChildBegin);
        // Deleting at the same index until an entry of equal or smaller depth appears removes the
        // whole subtree, hidden parts included, relying on descendants following the node.
        while (removeChildBegin < visibleNodes.size() && visibleNodes.get(removeChildBegin).depth > originalDepth) {
            visibleNodes.remove(removeChildBegin);
        }
        // Rebuilt because every flat index after the removed block has shifted.
        visibleCount = buildVisibleIndex(visibleNodes, visibleIndices);
        return removedCount;
    }

    /**
     * 在可视映射数据源中找到当前节点索引，找不到时返回-1
     */
    int indexOfVisible(TreeNode who) {
        // A node hidden under a collapsed ancestor, or absent from the flat list, matches no table
        // entry and yields -1.
        int indexOfWhoVisible = visibleNodes.indexOf(who);
        for (int i = 0; i < visibleCount; i++) {
            if (visibleIndices[i] == indexOfWhoVisible) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 计算此节点自身及所有子节点的数量，但是被闭合的子节点不做计算。
     */
    int countSubtree(TreeNode who) {
        if (who == null)
            return 0;
        // Example: an expanded node with two collapsed children counts 3, whatever those children
        // hold.
        if (!who.expanded || who.getChildren() == null || who.getChildren().size() == 0)//闭合就不用看了
            return 1;
        int subCount = 1;
        for (TreeNode child : (List<TreeNode>) who.getChildren()) {
            subCount += countSubtree(child);
        }
        return subCount;
    }

    TreeNode getVisibleNode(int index) {
        // The index must be below getVisibleCount, since table entries past that count are stale.
        return visibleNodes.get(visibleIndices[index]);
    }

    int getVisibleCount() {
        return visibleCount;
    }
}
