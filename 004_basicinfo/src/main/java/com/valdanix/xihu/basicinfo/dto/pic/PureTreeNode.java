/*
 * Picture-category node linked to its parent only through id and parentId; unlike BusinessTreeNode
 * it has no string key, path or ignoreSlash flag.
 */
package com.valdanix.xihu.basicinfo.dto.pic;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 图片分类树节点
 */
@Data
@NoArgsConstructor
public class PureTreeNode {

    private Long id;

    private String name;

    private Long parentId;

    private LocalDateTime createTime;

    private String code;

    private List<PureTreeNode> children;

    /**
     * Sets every field except children, which stays null until add is first called.
     */
    public PureTreeNode(Long id, String name, Long parentId, LocalDateTime createTime, String code) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.createTime = createTime;
        this.code = code;
    }

    /**
     * Creates the child list lazily, so leaves keep children null; children are appended in call
     * order.
     */
    public void add(PureTreeNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }
}
