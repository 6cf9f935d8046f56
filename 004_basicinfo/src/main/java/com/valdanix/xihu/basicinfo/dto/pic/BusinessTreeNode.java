/*
 * Tree node whose key is either derived from id or given directly, depending on which constructor
 * builds it; children are attached one by one through add.
 */
package com.valdanix.xihu.basicinfo.dto.pic;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 业务图片树节点：分类节点以分类 id 为 key；表类分类下挂的业务记录节点以“分类编码+记录id”为 key，
 * parentKey 为所属分类节点的 key。path 为图片空间路径片段，ignoreSlash 时与上级路径之间不加“/”。
 */
@Data
@NoArgsConstructor
public class BusinessTreeNode {

    private Long id;

    private String key;

    private String name;

    private Long parentId;

    private String parentKey;

    private LocalDateTime createTime;

    private String code;

    private String path;

    private Long entityId;

    private boolean ignoreSlash;

    private List<BusinessTreeNode> children;

    /**
     * Key becomes String.valueOf(id), e.g. "42" for id 42, or null for a null id, so category
     * nodes match PicRelation keys set from the same id. path, entityId and ignoreSlash keep their
     * defaults.
     */
    public BusinessTreeNode(Long id, String name, Long parentId, LocalDateTime createTime, String code) {
        this.id = id;
        this.key = id == null ? null : String.valueOf(id);
        this.name = name;
        this.parentId = parentId;
        this.createTime = createTime;
        this.code = code;
    }

    /**
     * For nodes with a composed key; id, parentId, createTime and code stay null.
     */
    public BusinessTreeNode(String key, String name, String parentKey) {
        this.key = key;
        this.name = name;
        this.parentKey = parentKey;
    }

    /**
     * Creates the list on the first child, so a leaf keeps children null rather than an empty
     * list.
     */
    public void add(BusinessTreeNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }
}
