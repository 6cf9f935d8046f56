/*
 * Maps a BASIC_RESOURCE_COLLECTION row: a staff id and a resource id with the resource name,
 * search criteria and a tab index, the display forms of both, and a FULL_SHOW string.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RESOURCE_COLLECTION
 */
@Data
@TableName("BASIC_RESOURCE_COLLECTION")
public class ResourceCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FULL_SHOW")
    private String fullShow;

    @TableField(value = "RESOURCE_ID")
    private Long resourceId;

    @TableField(value = "RESOURCE_NAME")
    private String resourceName;

    /**
     * The criteria are stored as opaque text. This class neither parses them nor keeps
     * SEARCH_CRITERIA_SHOW in step.
     */
    @TableField(value = "SEARCH_CRITERIA")
    private String searchCriteria;

    @TableField(value = "SEARCH_CRITERIA_SHOW")
    private String searchCriteriaShow;

    /**
     * Staff and resource ids are nullable Long wrappers, and null values are left out of default
     * inserts and updateById.
     */
    @TableField(value = "STAFF_ID")
    private Long staffId;

    @TableField(value = "TAB_INDEX")
    private String tabIndex;

    @TableField(value = "TAB_INDEX_SHOW")
    private String tabIndexShow;
}
