/*
 * One station reading per row. The ID is generated by the database (IdType.AUTO), so it stays null
 * on insert and MyBatis-Plus writes the new key back. All readings are strings, so callers parse
 * them before comparing, and an empty or non-numeric value makes that parse fail.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水质站实时数据，读数为字符串
 */
@Data
@TableName("WATER_QUALITY_DATA")
public class WaterQualityData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /** 水质站 objectid */
    @TableField("SITE_ID")
    private Long siteId;

    @TableField("PH")
    private String ph;

    /** 浊度 */
    @TableField("ZD")
    private String zd;

    /** 水温 */
    @TableField("TEMPERATURE")
    private String temperature;

    /** 电导率 */
    @TableField("DDL")
    private String ddl;

    /** 溶解氧 */
    @TableField("RJY")
    private String rjy;

    /** 氨氮 */
    @TableField("ND")
    private String nd;

    @TableField("COD")
    private String cod;

    /** 总磷 */
    @TableField("ZL")
    private String zl;

    /** 监测时间 */
    @TableField("DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;

}
