/*
 * Maps a BASIC_PRESEN_PROBLEM row that names an entity by id and integer type, plus a stored type
 * name.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_PRESEN_PROBLEM
 */
@Data
@TableName("BASIC_PRESEN_PROBLEM")
public class PresenProblem implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "ENTITY_TYPE")
    private Integer entityType;

    /**
     * Stored alongside ENTITY_TYPE rather than derived from it, so the two agree only if writers
     * set both.
     */
    @TableField(value = "ENTITY_TYPE_NAME")
    private String entityTypeName;
}
