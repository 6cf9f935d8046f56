/*
 * Holds river picture filters by data category, linked type, used and edited flags, and river id.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class RiverPicSpacePageRequest extends SearchBase {

    /**
     * 数据类型
     */
    private Integer category;

    /**
     * 图片关联数据的类型
     */
    private Integer type;

    /**
     * 是否使用过
     */
    private Integer isUsed;

    /**
     * 是否编辑过
     */
    private Integer isEdited;

    /**
     * 河道id
     */
    private Long riverId;
}
