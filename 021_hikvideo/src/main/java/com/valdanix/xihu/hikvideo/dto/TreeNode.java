/*
 * Generic tree node that holds a data value and a raw-typed child list, which addChild creates on
 * first use, so leaf nodes keep children null.
 */
package com.valdanix.xihu.hikvideo.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 树结点：区域或监控点，子结点可混合两种类型
 */
@Data
public class TreeNode<T> {

    private T data;

    private List<TreeNode> children;

    public void addChild(TreeNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }
}
