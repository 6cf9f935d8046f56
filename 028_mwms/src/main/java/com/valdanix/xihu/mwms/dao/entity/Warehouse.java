/*
 * A warehouse row of MWMS_WAREHOUSE keyed by OBJECTID. It holds contact details, a capacity and
 * the id of its division. Keys come from the MWMS_WAREHOUSE_ID sequence, deletes only set
 * IS_DELETED, and the meta object handler fills the audit columns.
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
 * 物资仓库（arcgis 图层 MWMS_WAREHOUSW 的要素表）
 */
@Data
@TableName("MWMS_WAREHOUSE")
@KeySequence("MWMS_WAREHOUSE_ID")
@ApiModel(value = "Warehouse对象", description = "物资仓库")
public class Warehouse implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @ApiModelProperty("仓库名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("地址")
    @TableField("ADDRESS")
    private String address;

    @ApiModelProperty("类型")
    @TableField("TYPE")
    private String type;

    @ApiModelProperty("负责人")
    @TableField("PERSON_IN_CHARGE")
    private String personInCharge;

    @ApiModelProperty("联系方式")
    @TableField("CONTACT")
    private String contact;

    /**
     * Moves with the stock movements of the warehouse. In the tests a warehouse made with 50 reads
     * 55 after 5 come in, then 54 after 3 go out and 3 come back with 1 lost. An in-movement
     * larger than it is refused.
     */
    @ApiModelProperty("物资容量")
    @TableField("CAPACITY")
    private Long capacity;

    /**
     * Holds a division OBJECTID; the statistics group warehouses by this value.
     */
    @ApiModelProperty("所属镇街")
    @TableField("DIVISION_ID")
    private Long divisionId;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
