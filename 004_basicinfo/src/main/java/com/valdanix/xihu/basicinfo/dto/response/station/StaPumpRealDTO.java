package com.valdanix.xihu.basicinfo.dto.response.station;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StaPumpRealDTO {

    // 名称
    private String name;

    // 采集时间
    private LocalDateTime collectTime;

    // 连接状态
    private Integer connectionStatus;

    //运行状态
    private Integer runningStatus;

    //故障信号
    private Integer errorStatus;

    //有功功率
    private Double power;

    //变化率
    private Integer powerChange;

    //无功功率
    private Double reactivePower;

    //工作频率
    private Double frequence;

    //频率变化率
    private Integer frequenceChange;

    //电流A
    private Double currentA;

    //电流B
    private Double currentB;

    //电流C
    private Double currentC;

    //电压AC
    private Double voltageAC;

    //电压AB
    private Double voltageAB;

    //电压CB
    private Double voltageCB;

    // 内水位
    private Double inlandWaterLevel;

    // 内水位 变化率
    private Integer inlandWaterLevelChange;

    // 外水位
    private Double outLandWaterLevel;

    // 外水位 变化率
    private Integer outLandWaterLevelChange;

}
