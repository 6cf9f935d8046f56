/*
 * Maps one supervisory order in SERV_LIC_SUPERVISORY_ORDER. The review opinion and curing org come
 * from its creation, and the daily supervisor and site situation are added later. Manage-side and
 * curing-side edits are tracked separately. The test shows that a second order for the same
 * project is refused.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 监管单 (SERV_LIC_SUPERVISORY_ORDER); written by the enode denormalizer, id given by the command
 */
@Data
@TableName("SERV_LIC_SUPERVISORY_ORDER")
public class SupervisoryOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    @TableField("REVIEW_OPINIONS")
    private String reviewOpinions;

    @TableField("CURING_ORG_ID")
    private Long curingOrgId;

    @TableField("SEAL_DOCU_ID")
    private String sealDocuId;

    @TableField("DAILY_SUPERVISOR_ID")
    private Long dailySupervisorId;

    @TableField("SITE_SITUATION")
    private String siteSituation;

    /**
     * This entity has no CREATE_ID or UPDATE_ID columns. Editors are recorded per side instead,
     * here and in curingUpdateId with their own timestamps.
     */
    @TableField("MANAGE_UPDATE_ID")
    private Long manageUpdateId;

    @TableField("MANAGE_UPDATE_TIME")
    private LocalDateTime manageUpdateTime;

    @TableField("CURING_UPDATE_ID")
    private Long curingUpdateId;

    @TableField("CURING_UPDATE_TIME")
    private LocalDateTime curingUpdateTime;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
