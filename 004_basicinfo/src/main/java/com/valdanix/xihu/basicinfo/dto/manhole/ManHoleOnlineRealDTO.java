package com.valdanix.xihu.basicinfo.dto.manhole;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ManHoleOnlineRealDTO {
    private Long objectid;  //表id
    private String mapNo;  //井盖编号
    private String expNo;  //井盖编号
    private Double surfH;  //地面高程
    private String feature; //井盖类别
    private String surUnit;
    private Double  subType; //道路等级
    private Integer useType; //使用功能
    private String imei; //设备编号
    private Integer isMonitor; //是否监控
    private LocalDateTime realTime; //最新时间
    private Double realTimeValue; //实时值
    private Double convertedLevel; //液位深度
    /**
     * Column name is given explicitly; the other fields rely on MyBatis-Plus default name mapping.
     */
    @TableField("CHANGE_TREND")
    private Integer changeTrend; //趋势类型
    private String position;//经纬度
    private Integer isOnline; //是否在线  0 离线 1 在线
    private Integer isWarning; // 0  未预警 1 当日预警
    /**
     * Same unit as wellDepth (cm), so the two compare without conversion.
     */
    private Double warningValue;// cm
    private Double wellDepth;//cm
    private String roadName;
    private String manHoleName;
}
