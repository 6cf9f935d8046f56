/*
 * Maps one row of BASIC_STA_FIXED_ASSETS: a station's fixed-asset original values, kept per
 * category plus a total, linked to the station by STATION_ID. Callers set the creator and updater
 * IDs as plain columns, while both timestamps are marked for automatic fill.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_STA_FIXED_ASSETS
 */
@Data
@TableName("BASIC_STA_FIXED_ASSETS")
public class StaFixedAssets implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ORIGIN_VALUE_AUTO")
    private String originValueAuto;

    @TableField(value = "ORIGIN_VALUE_AUX")
    private String originValueAux;

    @TableField(value = "ORIGIN_VALUE_ELEC")
    private String originValueElec;

    @TableField(value = "ORIGIN_VALUE_HOIST")
    private String originValueHoist;

    /**
     * The total has its own column, and nothing here derives it from the four category values, so
     * changing one of them leaves the total as it was unless the caller updates it too.
     */
    @TableField(value = "ORIGIN_VALUE_TOTAL")
    private String originValueTotal;

    @TableField(value = "OTHER")
    private String other;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "CREATE_ID")
    private Long createId;

    /**
     * FieldFill.INSERT makes MyBatis-Plus ask the application's MetaObjectHandler for a value on
     * insert, so the field is set only when such a handler supplies one.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_ID")
    private Long updateId;

    /**
     * INSERT_UPDATE fill asks the same handler for a value on both insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
