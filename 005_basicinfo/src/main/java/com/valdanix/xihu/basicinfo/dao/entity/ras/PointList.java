/*
 * Maps one row of DTS_POINT_LIST for MyBatis-Plus: a point tied to a river, data set, batch, line
 * order and point order, with length and depth-elevation values held as text. The database
 * generates objectId, so it stays null until insert. IS_DELETED is a logical-delete flag, so
 * MyBatis-Plus deletes set it and its queries filter on it rather than removing rows. That flag
 * and both timestamps are marked for automatic fill on insert, and UPDATE_TIME on update too.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * The builder relies on the all-arguments constructor, while the no-arguments one lets MyBatis
 * create an instance before setting fields.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("DTS_POINT_LIST")
public class PointList implements Serializable {
    /**
     * Changing this breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对象id
     */
    @TableId(value = "OBJECT_ID", type = IdType.AUTO)
    private Long objectId;

    /**
     * 河道id
     */
    @TableField("RIVERS_ID")
    private Long riversId;

    /**
     * 1测量 2河底
     */
    @TableField("TYPE")
    @ApiModelProperty(value = "1测量 2河底")
    private Integer type;

    /**
     * 批次号
     */
    @TableField("BATCH_ID")
    @ApiModelProperty(value = "批次号")
    private String batchId;

    /**
     * 数据集ID
     */
    @TableField("COLLECT_ID")
    @ApiModelProperty(value = "数据集ID")
    private Long collectId;

    /**
     * 线段编号
     */
    @TableField("LINE_ORDER")
    private Long lineOrder;

    /**
     * 点序号
     */
    @TableField("POINT_ORDER")
    private Long pointOrder;

    /**
     * 年月
     */
    @TableField("YEAR_MONTH")
    private String yearMonth;

    /**
     * 长度内容
     */
    @TableField("POINT_LONG")
    private String pointLong;

    /**
     * 深度高程
     */
    @TableField("DEPTH_END")
    private String depthEnd;

    /**
     * 删除状态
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
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
