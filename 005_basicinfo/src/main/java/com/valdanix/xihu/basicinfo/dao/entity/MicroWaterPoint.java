/*
 * Maps one row of BASIC_MICRO_WATER_POINT, which ties a shape string to a micro water body through
 * microWaterId. The MyBatis-Plus soft-delete and auto-fill rules work here as in the other
 * entities. Lombok supplies accessors, constructors and a builder.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@AllArgsConstructor
@NoArgsConstructor
@TableName("BASIC_MICRO_WATER_POINT")
@Data
@Builder
@ApiModel(value = "MicroWaterPoint对象", description = "")
public class MicroWaterPoint implements Serializable {

    /**
     * Fixed version ID keeps serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key column is OBJECTID rather than ID, and the database generates its value on insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * 微水体id
     */
    @TableField(value = "MICRO_WATER_ID")
    private Long microWaterId;

    /**
     * 是否删除
     */
    @TableField(value = "IS_DELETED" , fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME" , fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME" , fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * SHAPE
     */
    @TableField(value = "SHAPE")
    private String shape;

}
