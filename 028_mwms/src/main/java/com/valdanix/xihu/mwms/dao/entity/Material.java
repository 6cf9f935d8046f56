/*
 * One material row of MWMS_MATERIAL: a coded, named item held in one warehouse, with its stock
 * count in CAPACITY. Keys come from the MWMS_MATERIAL_ID sequence. Deletes are logical through
 * IS_DELETED, and the meta object handler fills the audit fields.
 */
package com.valdanix.xihu.mwms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 物资
 */
@Data
@TableName("MWMS_MATERIAL")
@KeySequence("MWMS_MATERIAL_ID")
@ApiModel(value = "Material对象", description = "物资")
public class Material implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("仓库id")
    @TableField("WAREHOUSE_ID")
    private Long warehouseId;

    @ApiModelProperty("物资编号")
    @TableField("CODE")
    private String code;

    @ApiModelProperty("物资名称")
    @TableField("NAME")
    private String name;

    /**
     * Stored as the dictionary value; pages add the matching dictionary name as typeName.
     */
    @ApiModelProperty("物资类型: 1 消费品, 2 非消费品")
    @TableField("TYPE")
    private Integer type;

    /**
     * The stock on hand. Stock movements change it. The tests show that a direct change through
     * saveAndModify is refused unless the value stays the same.
     */
    @ApiModelProperty("库存数量")
    @TableField("CAPACITY")
    private Long capacity;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
