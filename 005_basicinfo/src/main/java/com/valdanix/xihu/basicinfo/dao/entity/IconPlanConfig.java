/*
 * Row model for BASIC_ICON_PLAN_CONFIG that ties an itemId to a planId and carries its own copy of
 * file columns.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ICON_PLAN_CONFIG
 */
@Data
@TableName("BASIC_ICON_PLAN_CONFIG")
public class IconPlanConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "ITEM_ID")
    private Long itemId;

    /**
     * planId is a String, whereas itemId and IconPlan.id are Long, so comparing it with a numeric
     * key needs a conversion.
     */
    @TableField(value = "PLAN_ID")
    private String planId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    @TableField(value = "SEA_WEEDFS_MASTER_URL")
    private String seaWeedfsMasterUrl;

    /**
     * fid, fileId, fileName, fileSize, suffix and the master URL repeat IconPlan's file columns,
     * so each config row holds its own file data.
     */
    @TableField(value = "FID")
    private String fid;

    @TableField(value = "SUFFIX")
    private String suffix;

    @TableField(value = "ICON_ITEM_NAME")
    private String iconItemName;

    @TableField(value = "ICON_ITEM_CODE")
    private String iconItemCode;
}
