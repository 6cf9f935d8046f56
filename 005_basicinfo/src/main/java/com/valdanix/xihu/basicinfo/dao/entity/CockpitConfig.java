/*
 * MyBatis-Plus mapping of one BASIC_COCKPIT_CONFIG row with an auto-increment ID; PARENT_ID has
 * the same Long type as ID.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_COCKPIT_CONFIG
 */
@Data
@TableName("BASIC_COCKPIT_CONFIG")
public class CockpitConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    /**
     * FREQUENCY, STATUS and TYPE are integer codes with no text columns next to them, unlike the
     * *_NAME pairs in other entities.
     */
    @TableField(value = "FREQUENCY")
    private Integer frequency;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "PARENT_ID")
    private Long parentId;

    @TableField(value = "STATUS")
    private Integer status;

    @TableField(value = "TYPE")
    private Integer type;
}
