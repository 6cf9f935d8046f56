/*
 * Maps BASIC_ENTITY_ICON_ITEM rows, each tying an entityTypeId to a stored file described by fid,
 * fileId, fileName, fileSize, suffix and a master URL column, plus a code, a name and an icon.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENTITY_ICON_ITEM
 */
@Data
@TableName("BASIC_ENTITY_ICON_ITEM")
public class EntityIconItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "ENTITY_TYPE_ID")
    private Long entityTypeId;

    @TableField(value = "FID")
    private String fid;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    /**
     * This is a Long, so values beyond 2147483647 still fit.
     */
    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    @TableField(value = "ICON")
    private String icon;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "SEA_WEEDFS_MASTER_URL")
    private String seaWeedfsMasterUrl;

    @TableField(value = "SUFFIX")
    private String suffix;
}
