/*
 * Maps BASIC_RIVER_ECOLOGY_FACILITIES rows through MyBatis-Plus: a named facility with a unit,
 * which is soft-deleted rather than removed.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_ECOLOGY_FACILITIES
 */
@Data
@TableName("BASIC_RIVER_ECOLOGY_FACILITIES")
public class RiverEcologyFacilities implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "UNIT")
    private String unit;
}
