/*
 * Lombok does not generate setKey because two are written by hand; getKey, path and description
 * still come from @Data.
 */
package com.valdanix.xihu.basicinfo.dto.pic;

import lombok.Data;

/**
 * 图片与业务树节点的关联：key 与业务树节点的 key 一致（分类 id，或“分类编码+记录id”）
 */
@Data
public class PicRelation {

    private String key;

    private String path;

    private String description;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stores the id's decimal string, or null for null, the same way BusinessTreeNode derives its
     * key.
     */
    public void setKey(Long id) {
        this.key = id == null ? null : String.valueOf(id);
    }

}
