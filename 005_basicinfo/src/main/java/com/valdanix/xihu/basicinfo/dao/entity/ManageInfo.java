/*
 * Row model for BASIC_MANAGE_INFO that ties management details to a business entity through
 * entityId and type. Organisation, department and contract references are stored both as ids and
 * as copied names, so renaming the source does not reach these rows unless they are rewritten.
 * Timestamps are marked for automatic fill, while createId and updateId are plain columns the
 * caller sets.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_MANAGE_INFO
 */
@Data
@TableName("BASIC_MANAGE_INFO")
public class ManageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "DUTY_ORG_ID")
    private Long dutyOrgId;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "MAIN_ORG_ID")
    private Long mainOrgId;

    /**
     * type is a BusinessTypeEnum, so the TYPE column is converted to and from the enum by the
     * mapping layer. entityId identifies an entity only together with this type.
     */
    @TableField(value = "TYPE")
    private BusinessTypeEnum type;

    @TableField(value = "MAIN_ORG_NAME")
    private String mainOrgName;

    @TableField(value = "DUTY_ORG_NAME")
    private String dutyOrgName;

    @TableField(value = "MANAGE_DEPARTMENT_ID")
    private Long manageDepartmentId;

    @TableField(value = "MANAGE_DEPARTMENT_NAME")
    private String manageDepartmentName;

    @TableField(value = "CONTRACT_ID")
    private Long contractId;

    @TableField(value = "CONTRACT_NAME")
    private String contractName;

    @TableField(value = "CONTRACT_PHONE")
    private String contractPhone;

    @TableField(value = "SECURITY_MANAGER")
    private String securityManager;

    @TableField(value = "SECURITY_MANAGER_CONTRACT")
    private String securityManagerContract;

    @TableField(value = "EME_SUP_LOCATION")
    private String emeSupLocation;

    /**
     * emeSupLat and emeSupLon are strings, so map or distance code must parse them before doing
     * any arithmetic.
     */
    @TableField(value = "EME_SUP_LAT")
    private String emeSupLat;

    @TableField(value = "EME_SUP_LON")
    private String emeSupLon;

    /**
     * FieldFill.INSERT marks createTime for a registered MyBatis-Plus meta-object handler to set
     * on insert; updates leave it alone.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * FieldFill.INSERT_UPDATE lets that handler set updateTime on both insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "UPDATE_ID")
    private Long updateId;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "DUTY_PERSON")
    private String dutyPerson;

    @TableField(value = "DUTY_PERSON_PHONE")
    private String dutyPersonPhone;

    @TableField(value = "CONTRACT_PERSON")
    private String contractPerson;

    @TableField(value = "CLEANER")
    private String cleaner;

    @TableField(value = "CLEANER_PHONE")
    private String cleanerPhone;

    @TableField(value = "DUTY_DEPARTMENT_ID")
    private Long dutyDepartmentId;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "DUTY_DEPARTMENT_NAME")
    private String dutyDepartmentName;
}
