/*
 * Maps a row of BASIC_CURING_INFO to a Lombok bean that MyBatis-Plus reads and writes column by
 * column, each field bound by name through @TableField. Many ids sit beside a paired *_NAME column
 * (districtId and districtName, function and functionName, manageLevel and manageLevelName,
 * riverLevel and riverLevelName). Nothing here keeps a name in step with its id, so callers set
 * both. createTime is the only field marked for automatic fill, and type is the only enum-typed
 * field.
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
 * BASIC_CURING_INFO
 */
@Data
@TableName("BASIC_CURING_INFO")
public class CuringInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Leave this null on insert so the database assigns it, and MyBatis-Plus then copies the
     * generated key back into this field.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ATTRIBUTES")
    private String attributes;

    /**
     * Marked FieldFill.INSERT, so the meta-object handler supplies a value only on insert. An
     * update leaves the stored time alone unless this field holds a value at that moment.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "CURING_ORG_ID")
    private String curingOrgId;

    @TableField(value = "CURING_ORG_NAME")
    private String curingOrgName;

    @TableField(value = "DISTRICT_ID")
    private Integer districtId;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    /**
     * startDate and endDate are LocalDateTime, while yanghuTime is a plain String, so only these
     * two can be compared or range-filtered as times.
     */
    @TableField(value = "END_DATE")
    private LocalDateTime endDate;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "FACILITIES_NAME")
    private String facilitiesName;

    @TableField(value = "FUNCTION")
    private Integer function;

    @TableField(value = "FUNCTION_NAME")
    private String functionName;

    @TableField(value = "IS_PLAN")
    private Integer isPlan;

    @TableField(value = "MANAGE_LEVEL")
    private Integer manageLevel;

    @TableField(value = "MANAGE_LEVEL_NAME")
    private String manageLevelName;

    @TableField(value = "MANAGER")
    private String manager;

    @TableField(value = "MANAGER_CONTRACT")
    private String managerContract;

    @TableField(value = "NAME")
    private String name;

    /**
     * OBJECT_ID and OBJECTID are separate columns whose Java names differ only in case, giving
     * getObjectId and getObjectid, so pick the accessor that matches the intended column.
     */
    @TableField(value = "OBJECT_ID")
    private Long objectId;

    @TableField(value = "OBJECTID")
    private Long objectid;

    @TableField(value = "ORG_ID")
    private Long orgId;

    @TableField(value = "PICS")
    private String pics;

    @TableField(value = "PORT_NUM")
    private Integer portNum;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "RIVER_LEVEL")
    private Integer riverLevel;

    @TableField(value = "RIVER_LEVEL_NAME")
    private String riverLevelName;

    @TableField(value = "START_DATE")
    private LocalDateTime startDate;

    /**
     * MyBatis-Plus converts between the stored value and a BusinessTypeEnum constant, so a stored
     * value with no matching constant cannot be read back into this field.
     */
    @TableField(value = "TYPE")
    private BusinessTypeEnum type;

    @TableField(value = "WATER_SYSTEM_ID")
    private Integer waterSystemId;

    @TableField(value = "WATER_SYSTEM_NAME")
    private String waterSystemName;

    @TableField(value = "CURING_LEVEL")
    private String curingLevel;

    @TableField(value = "OPERATE_SHIFT")
    private String operateShift;

    @TableField(value = "MAINTENANCE")
    private String maintenance;

    @TableField(value = "ORG_NAME")
    private String orgName;

    @TableField(value = "ENTITY_NAME")
    private String entityName;

    @TableField(value = "SP_TYPE")
    private Integer spType;

    @TableField(value = "SHIFT_NAME")
    private String shiftName;

    @TableField(value = "SHIFT_NUM")
    private String shiftNum;

    @TableField(value = "XUHAO")
    private String xuhao;

    @TableField(value = "YANGHU_TIME")
    private String yanghuTime;

    @TableField(value = "TYPE_NAME")
    private String typeName;

    @TableField(value = "RIVER_RANGE")
    private String riverRange;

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
}
