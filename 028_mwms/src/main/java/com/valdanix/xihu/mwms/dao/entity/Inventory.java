/*
 * Maps one stock-count record of the MWMS_INVENTORY table through MyBatis-Plus, pairing a
 * warehouse and a material with the recorded stock quantity, the counted quantity, and who checked
 * it and when. Lombok generates the accessors, builder and constructors, and the soft-delete flag
 * makes deletes mark rows instead of removing them.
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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 物资盘点
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("MWMS_INVENTORY")
@KeySequence("MWMS_INVENTORY_ID")
@ApiModel(value = "Inventory对象", description = "物资盘点")
public class Inventory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.INPUT and the class's KeySequence, MyBatis-Plus takes the id from the
     * MWMS_INVENTORY_ID sequence on insert when it is null.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("仓库id")
    @TableField("WAREHOUSE_ID")
    private Long warehouseId;

    /**
     * Kept as its own column beside WAREHOUSE_ID; nothing in this class keeps the two consistent.
     */
    @ApiModelProperty("仓库名称")
    @TableField("WAREHOUSE_NAME")
    private String warehouseName;

    @ApiModelProperty("物资名称")
    @TableField("MATERIAL_NAME")
    private String materialName;

    @ApiModelProperty("物资id")
    @TableField("MATERIAL_ID")
    private Long materialId;

    @ApiModelProperty("库存数量")
    @TableField("CAPACITY")
    private Long capacity;

    /**
     * Counted quantity, held beside capacity for comparison; for example, capacity 10 and
     * actualNum 8 show two units short.
     */
    @ApiModelProperty("实际数量")
    @TableField("ACTUAL_NUM")
    private Long actualNum;

    @ApiModelProperty("盘点时间")
    @TableField("CHECK_TIME")
    private LocalDateTime checkTime;

    @ApiModelProperty("盘点人")
    @TableField("CHECK_PERSON")
    private String checkPerson;

    @ApiModelProperty("盘点备注")
    @TableField("CHECK_REMARK")
    private String checkRemark;

    /**
     * 删除标识
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;


}
