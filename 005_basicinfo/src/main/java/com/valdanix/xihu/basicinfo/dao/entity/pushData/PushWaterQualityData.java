/*
 * MyBatis-Plus entity holding one row of a monitoring site's water-quality readings, identified by
 * site id, name and code. Lombok generates the accessors, builder and both constructors, and
 * Swagger annotations describe it as an API model.
 */
package com.valdanix.xihu.basicinfo.dao.entity.pushData;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * WaterQualityData对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "WaterQualityData对象", description = "自动检测站点表数据")
public class PushWaterQualityData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key: leave it null on insert so the database assigns it.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField("SITE_ID")
    private Long siteId;

    @TableField("SITE_NAME")
    private String siteName;

    @TableField("SITE_CODE")
    private String siteCode;

    /**
     * Readings are kept as text, so no numeric parsing, range check or unit conversion happens in
     * this class.
     */
    @TableField("PH")
    private String ph;

    @TableField("ZD")
    private String zd;

    @TableField("TEMPERATURE")
    private String temperature;

    @TableField("DDL")
    private String ddl;

    @TableField("RJY")
    private String rjy;

    @ApiModelProperty("氧化还原电位mV(毫伏)")
    @TableField("ORP")
    private String orp;

    @TableField("COD")
    private String cod;

    @TableField("ND")
    private String nd;

    @TableField("ZL")
    private String zl;

    /**
     * Caller-supplied time of the reading, distinct from the automatically filled audit columns
     * below.
     */
    @TableField("DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;

    /**
     * Filled through MyBatis-Plus auto-fill on insert; UPDATE_TIME is filled on both insert and
     * update.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
