/*
 * MyBatis-Plus entity for monitoring stations in BASIC_HYDROLOGY_STATION, with its id drawn from
 * BASIC_HYDROLOGY_STATION_ID_SEQ through KeySequence with IdType.INPUT. Its id is the hydStaId of
 * the flux statistics rows, while monitorDeviceCode is what raw FluxData readings carry as
 * siteCode. Each row also holds the latest value, the warning state and the thresholds.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * 水文监测站点
 */
@Data
@TableName("BASIC_HYDROLOGY_STATION")
@KeySequence("BASIC_HYDROLOGY_STATION_ID_SEQ")
public class HydrologyStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("站点名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("站点编码")
    @TableField("CODE")
    private String code;

    /**
     * Stored as a String, not as a numeric code.
     */
    @ApiModelProperty("监测类型：雨量、水位、流量")
    @TableField("MONITOR_TYPE")
    private String monitorType;

    @ApiModelProperty("监测设备编码，即数据的站点编码")
    @TableField("MONITOR_DEVICE_CODE")
    private String monitorDeviceCode;

    @ApiModelProperty("所属对象类型")
    @TableField("BELONG_OBJ_TYPE")
    private String belongObjType;

    @ApiModelProperty("关联对象id")
    @TableField("RELATE_OBJ_ID")
    private Long relateObjId;

    @ApiModelProperty("行政区划id")
    @TableField("DIVISION_ID")
    private Long divisionId;

    @ApiModelProperty("是否在线")
    @TableField("IS_ONLINE")
    private Integer isOnline;

    @ApiModelProperty("预警状态")
    @TableField("WARN_STATE")
    private Integer warnState;

    @ApiModelProperty("实时值")
    @TableField("REAL_VALUE")
    private Double realValue;

    /**
     * warningLevel and ensureLevel are nullable Doubles, so a station with neither set has no
     * level thresholds to compare against.
     */
    @ApiModelProperty("警戒水位")
    @TableField("WARNING_LEVEL")
    private Double warningLevel;

    @ApiModelProperty("保证水位")
    @TableField("ENSURE_LEVEL")
    private Double ensureLevel;

    /**
     * This is an Integer, so the one-hour rainfall threshold cannot hold a fractional amount,
     * unlike the Double water levels.
     */
    @ApiModelProperty("一小时雨量预警阈值")
    @TableField("ONE_HOUR")
    private Integer oneHour;

    @ApiModelProperty("是否删除")
    @TableField("IS_DELETED")
    private Integer isDeleted;
}
