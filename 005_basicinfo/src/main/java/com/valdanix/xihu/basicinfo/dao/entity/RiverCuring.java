/*
 * Maps BASIC_RIVER_CURING rows through MyBatis-Plus: one record per river and organisation, with a
 * date span, person and boat counts, a security manager and contract text, a remark, a plan flag
 * and a business type.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_RIVER_CURING
 */
@Data
@TableName("BASIC_RIVER_CURING")
public class RiverCuring implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ORG_ID")
    private Long orgId;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "START_DATE")
    private LocalDateTime startDate;

    @TableField(value = "END_DATE")
    private LocalDateTime endDate;

    @TableField(value = "DEMAND_FILE_ID")
    private String demandFileId;

    @TableField(value = "PERSON_NUM")
    private Long personNum;

    @TableField(value = "BOAT_NUM")
    private Long boatNum;

    @TableField(value = "SECURITY_MANAGER")
    private String securityManager;

    @TableField(value = "SECURITY_MANAGER_CONTRACT")
    private String securityManagerContract;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "ORG_NAME")
    private String orgName;

    /**
     * Stored as an Integer rather than a boolean, so whatever number the column holds comes
     * through unchanged, and null means unset.
     */
    @TableField(value = "IS_PLAN")
    private Integer isPlan;

    /**
     * Typed as BusinessTypeEnum, so reading and writing the TYPE column depends on how
     * MyBatis-Plus is configured to convert that enum to a column value.
     */
    @TableField(value = "TYPE")
    private BusinessTypeEnum type;
}
