/*
 * Holds one stock movement row. It ties a warehouse and a material to a typed quantity, an
 * optional loss, a person and a time. The meta object handler fills the three audit fields.
 * @TableLogic turns deletes into updates of IS_DELETED and adds an IS_DELETED filter to queries.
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
 * 出入库记录
 */
@Data
@TableName("MWMS_IN_OUT_BACK")
@KeySequence("MWMS_IN_OUT_BACK_ID")
@ApiModel(value = "InOutBack对象", description = "出入库记录")
public class InOutBack implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("仓库id")
    @TableField("WAREHOUSE_ID")
    private Long warehouseId;

    @ApiModelProperty("物资id")
    @TableField("MATERIAL_ID")
    private Long materialId;

    @ApiModelProperty("出入库编号")
    @TableField("CODE")
    private String code;

    @ApiModelProperty("物资名称")
    @TableField("NAME")
    private String name;

    /**
     * The tests send 1, 2 and 3 in that order and read them back from the history in the same
     * order.
     */
    @ApiModelProperty("类型: 1 入库, 2 领用, 3 回库")
    @TableField("EVENT_TYPE")
    private Integer eventType;

    @ApiModelProperty("数量")
    @TableField("EVENT_TYPE_NUM")
    private Long eventTypeNum;

    /**
     * A Long, so a movement without loss keeps null; the tests send null for in and out and 1 for
     * a return.
     */
    @ApiModelProperty("损耗数量")
    @TableField("EVENT_TYPE_LOSS_NUM")
    private Long eventTypeLossNum;

    @ApiModelProperty("领取人/入库人")
    @TableField("IN_AND_OUT_PERSON")
    private String inAndOutPerson;

    @ApiModelProperty("时间")
    @TableField("HISTORY_TIME")
    private LocalDateTime historyTime;

    @ApiModelProperty("备注")
    @TableField("EVENT_TYPE_REMARK")
    private String eventTypeRemark;

    /**
     * Starts at 0 through the insert fill; a delete only changes this column, and queries skip
     * deleted rows.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
