/*
 * Maps the ID and SITE_NAME columns of BASIC_WATER_QUALITY_STATION, and the database generates the
 * key.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 水质监测点位档案
 */
@Data
@TableName("BASIC_WATER_QUALITY_STATION")
@ApiModel(value = "WaterQualityStation对象", description = "水质监测点位档案")
public class WaterQualityStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * The property is siteName here, not name as on the other basic entities, so generic code that
     * reads a name property will not find it.
     */
    @ApiModelProperty(value = "点位名称")
    @TableField("SITE_NAME")
    private String siteName;
}
