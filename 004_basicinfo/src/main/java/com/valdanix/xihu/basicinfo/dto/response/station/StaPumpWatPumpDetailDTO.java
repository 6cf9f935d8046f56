package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * 水泵详情
 */
@Data
public class StaPumpWatPumpDetailDTO {

    /**
     * 水泵id
     */
    private Long id;

    /**
     * 水泵名称
     */
    private String name;

    /**
     * 泵站id
     */
    private Long stationId;

    /**
     * 水泵型号
     */
    private String pumpModel;

    /**
     * 水泵水流类型(字典WATER_PUMP_TYPE)
     */
    private Integer pumpType;

    /**
     * 水泵水流类型名称
     */
    private String pumpTypeName;

    /**
     * 出水管管径
     */
    private String tubeDiameter;

    /**
     * 水泵总台数
     */
    private Integer waterPumpNum;

    /**
     * 汇总设计流量（方/秒）
     */
    private Double flowTotal;

    /**
     * 泵站运行模式(字典PUMP_STATION_RUNNINGMODE)
     */
    private String operationPattern;

    /**
     * 单台设计流量
     */
    private Double singleFlow;

    /**
     * 设计扬程（米）
     */
    private Double designLift;

    /**
     * 扬程（米）
     */
    private Double lift;

    /**
     * 转速
     */
    private Double speed;

    /**
     * 功率（千瓦）
     */
    private Double power;

    /**
     * 制造厂家（字典WATER_PUMP_MANUFACTRUE)
     */
    private Long manufacturer;

    /**
     * 制造厂家名称
     */
    private String manufacturerName;

    /**
     * 最大扬程
     */
    private Double liftMax;

    /**
     * 最小扬程
     */
    private Double liftMin;

    /**
     * 配套电机型号
     */
    private String eleMacModel;

    /**
     * 功率（千瓦）
     */
    private Double eleMacPower;

    /**
     * 电流
     */
    private Double eleMacCurrent;

    /**
     * 转速
     */
    private Double eleMacSpeed;

    /**
     * 防洪门尺寸
     */
    private String eleMacFlapDoorSize;

    /**
     * 制造厂家（字典WATER_PUMP_MANUFACTRUE)
     */
    private Long eleMacMan;

    /**
     * 电机制造厂家名称
     */
    private String eleMacManName;

    /**
     * 水泵图片
     */
    private List<PicSpacePage> waterPumpPics;

    /**
     * 铭牌
     */
    private List<PicSpacePage> machinePics;

    /**
     * 数据调用标识
     */
    private Long dataCode;

}
