/*
 * MyBatis-Plus entity mapping one row of BASIC_PIPELINE_CONSTRUCTION, linking a pipeline to its
 * construction dates and to the organization and staff ids of the construction, design,
 * supervision and owner parties. Lombok generates the accessors, builder, both constructors and
 * toString. The database assigns the id by auto-increment, rows are soft-deleted through
 * IS_DELETED, and the audit columns rely on MyBatis-Plus auto-fill.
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
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 管线施工信息表
 * </p>
 */
@ApiModel(value = "PipelineConstruction对象", description = "")
@TableName(value = "BASIC_PIPELINE_CONSTRUCTION")
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PipelineConstruction implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 管线id
     */
    @TableField("PIPELINE_ID")
    private Long pipelineId;

    /**
     * 施工记录/工期
     */
    @TableField("CONSTRUCTION_PERIOD")
    private String constructionPeriod;

    /**
     * 开工报告/标段
     */
    @TableField("DIVISION_BID")
    private String divisionBid;

    /**
     * 开始时间
     */
    @TableField("START_DATE")
    private LocalDateTime startDate;

    /**
     * 结束时间
     */
    @TableField("END_DATE")
    private LocalDateTime endDate;

    /**
     * 完工时间
     */
    @TableField("COMPLETION_DATE")
    private LocalDateTime completionDate;

    /**
     * 移交运维时间
     */
    @TableField("TRANSFER_DATE")
    private LocalDateTime transferDate;

    /**
     * 施工单位/施工方
     */
    @TableField("CONSTRUCTION_ORG_ID")
    private Long constructionOrgId;

    /**
     * 施工单位人员
     */
    @TableField("CONSTRUCTION_ORG_STAFF_ID")
    private Long constructionOrgStaffId;

    /**
     * 设计单位/设计方
     */
    @TableField("DESIGN_ORG_ID")
    private Long designOrgId;

    /**
     * 设计单位人员
     */
    @TableField("DESIGN_ORG_STAFF_ID")
    private Long designOrgStaffId;

    /**
     * 监理单位/监理方
     */
    @TableField("SUPERVISION_ORG_ID")
    private Long supervisionOrgId;

    /**
     * 监理单位人员
     */
    @TableField("SUPERVISION_ORG_STAFF_ID")
    private Long supervisionOrgStaffId;

    /**
     * 建设单位/业主
     */
    @TableField("WORK_ORG_ID")
    private Long workOrgId;

    /**
     * 建设单位人员
     */
    @TableField("WORK_ORG_STAFF_ID")
    private Long workOrgStaffId;

    /**
     * Mapper deletes become updates of this flag, and generated queries only return rows carrying
     * the not-deleted value, which is 0 by default unless global config changes it. Filled on
     * insert, so a registered MetaObjectHandler must supply the initial value.
     */
    @TableLogic
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

    /**
     * Filled on both insert and update, but only when the operation passes an entity through the
     * auto-fill handler.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Insert-only fill, so later updates keep the original creation time.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;


}
