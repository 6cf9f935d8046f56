/*
 * Maps one row of the STATION_ONLINE_DETAIL_RECORD table to a MyBatis-Plus entity holding, for a
 * station on a statistic date, its monitor item and type, data source, the day's upload and
 * receive counts, its current online flag, its last data time and whether it went offline that
 * day. Lombok generates the accessors, equality and a builder, and the builder relies on the
 * all-args constructor. The Swagger annotations only describe the fields in API docs. isOnline
 * keeps the raw 0/1 Integer while todayOffline is a Boolean, so callers test the two differently.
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
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 物联设备在线离线台账
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("STATION_ONLINE_DETAIL_RECORD")
@ApiModel(value = "物联设备在线离线台账", description = "")
public class StationOnlineDetailRecord implements Serializable {

    /**
     * Java serialization checks this value on read, so changing it makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database generates OBJECTID on insert, so id is left null when building
     * a new record and MyBatis-Plus fills it in afterwards.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long id;

    /**
     * 统计时间
     */
    @TableField("STATISTIC_TIME")
    @ApiModelProperty("统计时间")
    private LocalDate statisticTime;

    /**
     * 站点id
     */
    @TableField("STATION_ID")
    @ApiModelProperty("站点id")
    private Long stationId;

    /**
     * 监测指标
     */
    @TableField("MONITOR_ITEM")
    @ApiModelProperty("监测指标")
    private String monitorItem;

    /**
     *  当天上传次数
     */
    @TableField("UPLOAD_TODAY")
    @ApiModelProperty("当天上传次数")
    private Integer uploadToday;

    /**
     * 当天接收次数
     */
    @TableField("RECEIVE_TODAY")
    @ApiModelProperty("当天接收次数")
    private Integer receiveToday;

    /**
     *  数据来源
     */
    @TableField("DATA_SOURCE")
    @ApiModelProperty("数据来源")
    private String dataSource;

    /**
     * 是否在线:0离线，1在线
     */
    @TableField("IS_ONLINE")
    @ApiModelProperty("是否在线:0离线，1在线")
    private Integer isOnline;

    /**
     *  最近更新时间
     */
    @TableField("LAST_DATA_TIME")
    @ApiModelProperty("最近更新时间")
    private LocalDateTime lastDataTime;

    /**
     * 当天是否有离线过
     */
    @TableField("TODAY_OFFLINE")
    @ApiModelProperty("当天是否离线过  0未离线 1离线")
    private Boolean todayOffline;

    /**
     * 检测功能
     */
    @TableField("MONITOR_TYPE")
    @ApiModelProperty("检测功能")
    private String monitorType;

}
