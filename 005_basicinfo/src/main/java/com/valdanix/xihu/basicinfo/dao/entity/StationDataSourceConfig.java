/*
 * Maps rows of STATION_DATA_SOURCE_CONFIG to a Lombok-built MyBatis-Plus entity. Each row pairs a
 * station id and a monitoring function with the name of the source that supplies that data.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * <p>
 * StationDataSourceConfig对象
 * </p>
 *
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("STATION_DATA_SOURCE_CONFIG")
@ApiModel(value = "站点数据来源配置", description = "")
public class StationDataSourceConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The Java field is named id but binds to the OBJECTID column, the same key column name
     * BASIC_STATION uses. The database generates it on insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long id;

    @TableField("STATION_ID")
    @ApiModelProperty(value = "站点id")
    private Long stationId;

    @TableField("MONITOR_TYPE")
    @ApiModelProperty(value = "检测功能")
    private String monitorType;

    @TableField("SOURCE_NAME")
    @ApiModelProperty(value = "来源名称")
    private String sourceName;

}
