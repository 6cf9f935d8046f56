/*
 * Maps a BASIC_WATER_QUALITY_STATION row, a wide record of a station's identity and location, its
 * latest factor values and its status flags. Stored display names sit next to the ids they
 * describe: river, region, area, division, function type, factor category, organisations and
 * monitor item group. Nothing here ties a name to its id, so a name reflects only the last write
 * that set it. Rows are soft-deleted through IS_DELETED, and the deleted flag and creation time
 * are filled on insert.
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
 * BASIC_WATER_QUALITY_STATION
 */
@Data
@TableName("BASIC_WATER_QUALITY_STATION")
public class WaterQualityStation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The OBJECTID key column is exposed as the Java field id. Wrappers built from column-name
     * strings must therefore name OBJECTID, while lambda wrappers using getId resolve to that
     * column through this annotation.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "BELONG_RIVER_ID")
    private Long belongRiverId;

    @TableField(value = "BIND_TYPE")
    private Integer bindType;

    @TableField(value = "CHANGE_TREND")
    private Integer changeTrend;

    /**
     * Latest factor values are kept as Strings, as in the reading entity, not as numbers.
     */
    @TableField(value = "COD")
    private String cod;

    @TableField(value = "DATA_TIME")
    private LocalDateTime dataTime;

    @TableField(value = "DDL")
    private String ddl;

    @TableField(value = "DEVICE_CODE")
    private String deviceCode;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "FACTOR_CATEGORY")
    private Long factorCategory;

    @TableField(value = "FUNCTION_TYPE")
    private Long functionType;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "IS_IMPORTANCE")
    private Integer isImportance;

    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ND")
    private String nd;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "PH")
    private String ph;

    @TableField(value = "REGION_ID")
    private Long regionId;

    @TableField(value = "RJY")
    private String rjy;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    @TableField(value = "SITE_NAME")
    private String siteName;

    /**
     * Boolean flags such as SIX_LEVEL_ALARM and TODAY_OFFLINE sit beside Integer flags such as
     * IS_ONLINE and IS_IMPORTANCE, and each must be read with its own type.
     */
    @TableField(value = "SIX_LEVEL_ALARM")
    private Boolean sixLevelAlarm;

    @TableField(value = "SIX_LEVEL_START_TIME")
    private LocalDateTime sixLevelStartTime;

    /**
     * START_USE_TIME is a LocalDateTime, while START_USE_TIME_EXPORT below is a separate LocalDate
     * column, so the two are stored independently.
     */
    @TableField(value = "START_USE_TIME")
    private LocalDateTime startUseTime;

    /**
     * This is Long here but Integer in the reading entity's SYNTHESIZE_DECIDE column.
     */
    @TableField(value = "SYNTHESIZE_DECIDE")
    private Long synthesizeDecide;

    @TableField(value = "SYNTHESIZE_DECIDE_NAME")
    private String synthesizeDecideName;

    @TableField(value = "TEMPERATURE")
    private String temperature;

    /**
     * This is another zone-less time column beside DATA_TIME, and the class does not relate the
     * two.
     */
    @TableField(value = "TIMESTAMP")
    private LocalDateTime timestamp;

    @TableField(value = "TODAY_OFFLINE")
    private Boolean todayOffline;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "WARN_STATE")
    private Integer warnState;

    @TableField(value = "ZD")
    private String zd;

    @TableField(value = "ZL")
    private String zl;

    @TableField(value = "AREA")
    private Integer area;

    @TableField(value = "AREA_NAME")
    private String areaName;

    @TableField(value = "BELONG_RIVER_NAME")
    private String belongRiverName;

    @TableField(value = "FUNCTION_TYPE_NAME")
    private String functionTypeName;

    @TableField(value = "REGION_NAME")
    private String regionName;

    @TableField(value = "DIVISION_ID")
    private Long divisionId;

    @TableField(value = "DIVISION_NAME")
    private String divisionName;

    @TableField(value = "ADDRESS")
    private String address;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "MANAGER_ORG_ID")
    private Long managerOrgId;

    @TableField(value = "MANAGER_ORG_NAME")
    private String managerOrgName;

    @TableField(value = "MANAGER_CONTACTS")
    private String managerContacts;

    @TableField(value = "MANAGER_PHONE")
    private String managerPhone;

    @TableField(value = "CONSTRUCT_ORG_ID")
    private Long constructOrgId;

    @TableField(value = "CONSTRUCT_ORG_NAME")
    private String constructOrgName;

    @TableField(value = "CONSTRUCT_CONTACTS")
    private String constructContacts;

    @TableField(value = "CONSTRUCT_PHONE")
    private String constructPhone;

    @TableField(value = "START_USE_TIME_EXPORT")
    private LocalDate startUseTimeExport;

    /**
     * Stored as a Double, unlike the String longitude and latitude on the gauge entity.
     */
    @TableField(value = "LONGITUDE")
    private Double longitude;

    @TableField(value = "LATITUDE")
    private Double latitude;

    @TableField(value = "FACTOR_CATEGORY_NAME")
    private String factorCategoryName;

    @TableField(value = "IS_IMPORTANCE_NAME")
    private String isImportanceName;

    @TableField(value = "MONITOR_ITEM_GROUP_ID")
    private Long monitorItemGroupId;

    /**
     * Filled on insert only; this table has no update-time column.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "MONITOR_ITEM_GROUP_NAME")
    private String monitorItemGroupName;
}
