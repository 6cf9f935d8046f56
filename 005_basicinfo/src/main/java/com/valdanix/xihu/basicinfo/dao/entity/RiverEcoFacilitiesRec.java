/*
 * Maps one row of BASIC_RIVER_ECO_FACILITIES_REC, a record that links a river to an ecological
 * facility with its unit, amount, specification, a SHAPE string and a sort value. Lombok supplies
 * accessors, a builder and constructors, and MyBatis-Plus handles the key, logical delete and
 * timestamp fill.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 河道生态设施记录
 * </p>
 */
@TableName("BASIC_RIVER_ECO_FACILITIES_REC")
@ApiModel(value="RiverEcoFacilitiesRec对象", description="河道生态设施记录")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RiverEcoFacilitiesRec implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The key column is OBJECTID rather than ID, and the database assigns its value by
     * auto-increment.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * riverId and facilitiesId are plain Long columns, and the entity maps no association to those
     * records.
     */
    @ApiModelProperty(value = "河道id")
    @TableField("RIVER_ID")
    private Long riverId;

    @ApiModelProperty(value = "生态设施id")
    @TableField("FACILITIES_ID")
    private Long facilitiesId;

    @ApiModelProperty(value = "单位")
    @TableField("UNIT")
    private String unit;

    @ApiModelProperty(value = "数量")
    @TableField("AMOUNT")
    private Long amount;

    @ApiModelProperty(value = "规格")
    @TableField("SPECIFICATIONS")
    private String specifications;

    /**
     * Logical-delete flag. It has no JsonIgnore or hidden ApiModelProperty, so unlike the
     * drainage-source flag it is serialized in JSON responses.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField("SHAPE")
    private String shape;

    /**
     * Sort value stored as a Long; any ordering by it happens in queries, not in this class.
     */
    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_FIELD")
    private Long orderField;


}
