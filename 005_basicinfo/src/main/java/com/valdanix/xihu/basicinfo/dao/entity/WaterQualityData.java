/*
 * Maps a SERV_WATER_QUALITY_DATA row: one reading per site, with each measured factor stored as a
 * String column. Each factor also has an Integer *_CHANGE column, and some factors have a Long
 * *_DECIDE column. Rows are soft-deleted through IS_DELETED, and the deleted flag, creation time
 * and update time are marked for MyBatis-Plus auto-fill.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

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
 * SERV_WATER_QUALITY_DATA
 */
@Data
@TableName("SERV_WATER_QUALITY_DATA")
public class WaterQualityData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Factor values such as COD are Strings, not numbers, so any comparison or arithmetic on them
     * needs parsing first.
     */
    @TableField(value = "COD")
    private String cod;

    /**
     * Two separate time columns exist, DATE_TIMESTAMP here and TIME_STAMP below; both are
     * LocalDateTime without a zone.
     */
    @TableField(value = "DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;

    @TableField(value = "DDL")
    private String ddl;

    @TableField(value = "LANLVZAO")
    private String lanlvzao;

    @TableField(value = "ND")
    private String nd;

    @TableField(value = "ORP")
    private String orp;

    @TableField(value = "PH")
    private String ph;

    @TableField(value = "RJY")
    private String rjy;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    /**
     * This is Integer here, while the station entity maps its SYNTHESIZE_DECIDE column as Long, so
     * moving values between the two needs a conversion.
     */
    @TableField(value = "SYNTHESIZE_DECIDE")
    private Integer synthesizeDecide;

    @TableField(value = "TEMP")
    private String temp;

    @TableField(value = "TEMPERATURE")
    private String temperature;

    @TableField(value = "TIME_STAMP")
    private LocalDateTime timeStamp;

    @TableField(value = "TMD")
    private String tmd;

    @TableField(value = "ZD")
    private String zd;

    @TableField(value = "ZL")
    private String zl;

    @TableField(value = "SITE_ID")
    private Long siteId;

    @TableField(value = "SITE_NAME")
    private String siteName;

    /**
     * The *_CHANGE columns are Integer and the *_DECIDE columns are Long. Only PH, RJY, COD, ND
     * and ZL have a DECIDE column; ZD, for example, has a CHANGE column but no DECIDE column.
     */
    @TableField(value = "PH_CHANGE")
    private Integer phChange;

    @TableField(value = "PH_DECIDE")
    private Long phDecide;

    @TableField(value = "ZD_CHANGE")
    private Integer zdChange;

    @TableField(value = "TEMPERATURE_CHANGE")
    private Integer temperatureChange;

    @TableField(value = "DDL_CHANGE")
    private Integer ddlChange;

    @TableField(value = "RJY_CHANGE")
    private Integer rjyChange;

    @TableField(value = "RJY_DECIDE")
    private Long rjyDecide;

    @TableField(value = "COD_CHANGE")
    private Integer codChange;

    @TableField(value = "COD_DECIDE")
    private Long codDecide;

    @TableField(value = "ND_CHANGE")
    private Integer ndChange;

    @TableField(value = "ND_DECIDE")
    private Long ndDecide;

    @TableField(value = "ZL_CHANGE")
    private Integer zlChange;

    @TableField(value = "ZL_DECIDE")
    private Long zlDecide;

    @TableField(value = "ORP_CHANGE")
    private Integer orpChange;

    @TableField(value = "LANLVZAO_CHANGE")
    private Integer lanlvzaoChange;

    @TableField(value = "TMD_CHANGE")
    private Integer tmdChange;

    @TableField(value = "SYNTHESIZE_DECIDE_NAME")
    private String synthesizeDecideName;

    @TableField(value = "CONTROL_LEVEL")
    private Long controlLevel;

    @TableField(value = "CONTROL_LEVEL_NAME")
    private String controlLevelName;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * INSERT_UPDATE refills this on both insert and update, whereas CREATE_TIME is filled on
     * insert only.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
