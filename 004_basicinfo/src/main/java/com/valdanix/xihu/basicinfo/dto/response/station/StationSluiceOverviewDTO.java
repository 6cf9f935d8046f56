package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

/**
 * 概况 基础信息
 */
@Data
public class StationSluiceOverviewDTO {
    /**
     * 名称
     */
    private String name;
    /**
     * 编码
     */
    private String code;
    /**
     * 河道
     */
    private String riverName;

    /**
     * 地点
     */
    private String location;

    /**
     * 水闸工程
     */
    private String gateFunction;

    /**
     * 水门形式
     */
    private String sluiceForm;

    /**
     * 水闸作用
     */
    private String sluiceFunction;

    /**
     * 测流方式
     */
    private String measurement;

    /**
     * 启闭方式
     */
    private String openWay;

    /**
     * 供电方式
     */
    private String powerSupplyMode;

    /**
     * 闸孔孔口数
     */
    private Integer sluiceGateNum;

    /**
     * 建造材料
     */
    private String material;

    /**
     * 传动模式
     */
    private String transferModel;

    /**
     * 传动容量
     */
    private String transferCapacity;

    /**
     * 底板高程
     */
    private String floorElevation;

    /**
     * 进线电源
     */
    private String incomingLineName;

    /**
     * 管理房
     */
    private String manageHouse;

    /**
     * 控制柜型号
     */
    private String ctlCabModel;

    /**
     * 投用时间
     */
    private String enableTime;

    /**
     * 控制柜数量
     */
    private String ctlCabNum;

    /**
     * 监控设备
     */
    private String monitorEquipment;

    /**
     * 管理机构
     */
    private String manageOrg;

    /**
     * 原值-合计
     */
    private String originValueTotal;

    /**
     * 原值-机电
     */
    private String originValueElec;

    /**
     * 原值-自动化
     */
    private String originValueAuto;

    /**
     * 原值-辅助设备
     */
    private String originValueAux;

    /**
     * 原值-启闭机
     */
    private String originValueHoist;

    /**
     * 原值-其他
     */
    private String other;

    /**
     * 养护单位
     */
    private String curingOrg;

    /**
     * 养护等级
     */
    private String curingLevel;

    /**
     * 管理人员
     */
    private String manager;

    /**
     * 管理人员联系方式
     */
    private String managerContract;

    /**
     * 操作班次
     */
    private String operateShift;

    /**
     * 维护
     */
    private String maintenance;

    /**
     * 图片
     */
    private String picUrl;

}
