/*
 * Row model for BASIC_ICON_PLAN, mapped by MyBatis-Plus. Lombok @Data generates accessors, equals,
 * hashCode and toString over every field, so adding a field changes both equality and the printed
 * form.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ICON_PLAN
 */
@Data
@TableName("BASIC_ICON_PLAN")
public class IconPlan implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database: insert with id null and MyBatis-Plus copies the
     * generated value back into it.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "APP_TYPE")
    private Integer appType;

    @TableField(value = "ENTITY_TYPE_ID")
    private Long entityTypeId;

    @TableField(value = "FID")
    private String fid;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    @TableField(value = "ICON")
    private String icon;

    /**
     * isOpen is an Integer, not a Boolean, so callers compare stored numbers and must handle null
     * for an empty column.
     */
    @TableField(value = "IS_OPEN")
    private Integer isOpen;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "SEA_WEEDFS_MASTER_URL")
    private String seaWeedfsMasterUrl;

    @TableField(value = "SUFFIX")
    private String suffix;
}
