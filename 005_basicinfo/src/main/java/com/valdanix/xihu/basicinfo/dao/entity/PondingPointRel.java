/*
 * Maps a BASIC_PONDING_POINT_REL row that ties a ponding point id to a related entity. The entity
 * is recorded both as one ENTITY_ID and as an ENTITY_IDS string, with a type code and a name.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_PONDING_POINT_REL
 */
@Data
@TableName("BASIC_PONDING_POINT_REL")
public class PondingPointRel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    /**
     * Plain text; nothing in this class parses it or checks it against ENTITY_ID.
     */
    @TableField(value = "ENTITY_IDS")
    private String entityIds;

    @TableField(value = "ENTITY_TYPE")
    private Integer entityType;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "PONDING_POINT_ID")
    private Long pondingPointId;
}
