/*
 * Maps BASIC_HYDROLOGY_STATION rows into a wide Lombok bean that MyBatis-Plus reads and writes
 * column by column. A row combines station details (codes, location, manager and construct
 * organisation ids with contacts and phones) with value columns such as realValue and value and
 * many threshold columns, all set by whoever writes the row. Deletes are logical through
 * isDeleted, and createTime and isDeleted are filled on insert by the meta-object handler. Several
 * quantities appear both as a Double and as a *_STR text column, and the class keeps neither in
 * step with the other.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_HYDROLOGY_STATION
 */
@Data
@TableName("BASIC_HYDROLOGY_STATION")
public class HydrologyStation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is ID; the separate OBJECT_ID and OBJECTID columns are ordinary fields.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ACCUMULATE_VALUE")
    private Double accumulateValue;

    @TableField(value = "BELONG_OBJ_TYPE")
    private String belongObjType;

    @TableField(value = "CHANGE_TREND")
    private Integer changeTrend;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "DIVISION_ID")
    private Long divisionId;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    /**
     * historyMax and historyMaxTime are plain columns, and nothing here raises them when realValue
     * goes above historyMax.
     */
    @TableField(value = "HISTORY_MAX")
    private Double historyMax;

    @TableField(value = "HISTORY_MAX_TIME")
    private LocalDateTime historyMaxTime;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    @TableField(value = "MAN_HOLE_ID")
    private Long manHoleId;

    @TableField(value = "MONITOR_ADDRESS")
    private String monitorAddress;

    @TableField(value = "MONITOR_DEVICE_CODE")
    private String monitorDeviceCode;

    @TableField(value = "MONITOR_LATITUDE")
    private String monitorLatitude;

    @TableField(value = "MONITOR_LONGITUDE")
    private String monitorLongitude;

    @TableField(value = "MONITOR_TYPE")
    private String monitorType;

    @TableField(value = "NAME")
    private String name;

    /**
     * objectId (OBJECT_ID) and objectid (OBJECTID) differ only in case in Java, and Lombok gives
     * getObjectId and getObjectid, which are easy to swap by mistake.
     */
    @TableField(value = "OBJECT_ID")
    private Long objectId;

    @TableField(value = "OBJECTID")
    private Long objectid;

    @TableField(value = "ONE_HOUR")
    private Integer oneHour;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "PIC")
    private String pic;

    /**
     * This Double sits beside the String realValueStr, and neither is derived from the other, so
     * writing one leaves the other as stored.
     */
    @TableField(value = "REAL_VALUE")
    private Double realValue;

    @TableField(value = "REAL_VALUE_TIME")
    private LocalDateTime realValueTime;

    @TableField(value = "RELATE_OBJ_ID")
    private Long relateObjId;

    @TableField(value = "REPORT_TIME_FLUX")
    private Double reportTimeFlux;

    @TableField(value = "SECURITY_VALUE")
    private Double securityValue;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    @TableField(value = "SIX_HOUR")
    private Integer sixHour;

    @TableField(value = "START_USE_TIME")
    private LocalDateTime startUseTime;

    /**
     * This is a Boolean wrapper, unlike the Integer columns isOnline and isImportance, so it may
     * be null as well as true or false.
     */
    @TableField(value = "TODAY_OFFLINE")
    private Boolean todayOffline;

    @TableField(value = "TWENTY_FOUR_HOUR")
    private Integer twentyFourHour;

    @TableField(value = "VALUE")
    private Double value;

    /**
     * An Integer code with no enum, so this class does not restrict its values.
     */
    @TableField(value = "WARN_STATE")
    private Integer warnState;

    @TableField(value = "WARNING_LEVEL")
    private Double warningLevel;

    @TableField(value = "ENSURE_LEVEL")
    private Double ensureLevel;

    @TableField(value = "MANAGER_ORG_ID")
    private Long managerOrgId;

    @TableField(value = "CONSTRUCT_ORG_ID")
    private Long constructOrgId;

    @TableField(value = "CONSTRUCT_CONTACTS")
    private String constructContacts;

    @TableField(value = "MANAGER_CONTACTS")
    private String managerContacts;

    @TableField(value = "CONSTRUCT_PHONE")
    private String constructPhone;

    @TableField(value = "MANAGER_PHONE")
    private String managerPhone;

    @TableField(value = "REGION_ID")
    private Long regionId;

    @TableField(value = "IS_IMPORTANCE")
    private Integer isImportance;

    @TableField(value = "MONITOR_ITEM_GROUP_ID")
    private Long monitorItemGroupId;

    @TableField(value = "MAX_WATER_LEVEL")
    private Double maxWaterLevel;

    @TableField(value = "SECURITY_THRESHOLD")
    private Double securityThreshold;

    /**
     * The thresholds are plain Doubles. No comparison against realValue happens in this class, and
     * warnState is not set from them here.
     */
    @TableField(value = "WARNING_THRESHOLD")
    private Double warningThreshold;

    @TableField(value = "NORMAL_WATER_LEVEL")
    private Double normalWaterLevel;

    @TableField(value = "ACCUMULATIVE_FLUX")
    private Double accumulativeFlux;

    /**
     * fluxMin, fluxIdeal and averageFlux are stored, not computed, and averageFlux is not derived
     * here from accumulativeFlux.
     */
    @TableField(value = "FLUX_MIN")
    private Double fluxMin;

    @TableField(value = "FLUX_IDEAL")
    private Double fluxIdeal;

    @TableField(value = "AVERAGE_FLUX")
    private Double averageFlux;

    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "GATE_PUMP_NAME")
    private String gatePumpName;

    @TableField(value = "CONTACTS")
    private String contacts;

    @TableField(value = "PHONE")
    private String phone;

    @TableField(value = "OBJ_NAME")
    private String objName;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "RELATE_OBJ_NAME")
    private String relateObjName;

    @TableField(value = "REAL_VALUE_STR")
    private String realValueStr;

    @TableField(value = "WARNING_THRESHOLD_STR")
    private String warningThresholdStr;

    @TableField(value = "NORMAL_WATER_LEVEL_STR")
    private String normalWaterLevelStr;

    /**
     * The danger, fifty, sixty and eighty thresholds and warningUpper and warningLower are
     * separate nullable Doubles with no ordering enforced, so this class does not reject a lower
     * bound above an upper bound.
     */
    @TableField(value = "DANGER_THRESHOLD")
    private Double dangerThreshold;

    @TableField(value = "FIFTY_THRESHOLD")
    private Double fiftyThreshold;

    @TableField(value = "SIXTY_THRESHOLD")
    private Double sixtyThreshold;

    @TableField(value = "EIGHTY_THRESHOLD")
    private Double eightyThreshold;

    @TableField(value = "WARNING_UPPER")
    private Double warningUpper;

    @TableField(value = "WARNING_LOWER")
    private Double warningLower;

    @TableField(value = "MANAGER_ORG_NAME")
    private String managerOrgName;

    @TableField(value = "CONSTRUCT_ORG_NAME")
    private String constructOrgName;

    @TableField(value = "WARN_CONTENT")
    private String warnContent;

    /**
     * Filled on insert only. An update keeps the stored value unless this field is non-null at
     * that moment.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "SHANTANG_RESERVOIR_NAME")
    private String shantangReservoirName;

    @TableField(value = "REGION_NAME")
    private Long regionName;

    @TableField(value = "DIVISION_NAME")
    private Long divisionName;

    /**
     * This is a LocalDate, unlike startUseTime's LocalDateTime, so it holds the day without a
     * time. It is a separate column, not computed here from startUseTime.
     */
    @TableField(value = "START_USE_TIME_EXPORT")
    private LocalDate startUseTimeExport;

    @TableField(value = "IS_IMPORTANCE_NAME")
    private String isImportanceName;

    @TableField(value = "BIND_TYPE")
    private Integer bindType;

    @TableField(value = "MONITOR_ITEM_GROUP_NAME")
    private Long monitorItemGroupName;
}
