package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * @Description 泵站主体工程信息表返参
 */
@Data
public class StaPumpFacDTO {

    /**
     * id
     */
    private Long id;
    /**
     * 泵站id
     */
    private Long stationId;

    /**
     * 工程名称
     */
    private String facName;
    /**
     * 主要功能
     */
    private String mainFunction;
    /**
     * 抽排水泵形式
     */
    private String watPumForm;
    /**
     * 抽排水泵制造厂家
     */
    private String watPumMan;
    /**
     * 抽排水泵装机容量（KW）
     */
    private Double watPumInsEle;
    /**
     * 出水检修阀门形式
     */
    private String matFlapDoorForm;
    /**
     * 抽排水泵台数（台）
     */
    private Integer watPumNum;
    /**
     * 单泵设计流量（m3/s）
     */
    private Double singlePumFlow;
    /**
     * 运行方式
     */
    private String operationMode;
    /**
     * 供电方式
     */
    private String powerSupply;
    /**
     * 主变压器型号
     */
    private String mainTraModel;
    /**
     * 主变压器制造厂家（主变压器生产商）
     */
    private Long mainTraMan;
    /**
     * 主变压器台数
     */
    private Integer mainTraNum;
    /**
     * 主变压器容量
     */
    private String mainTraCapacity;
    /**
     * 站用变压器型号
     */
    private String staUseTraModel;
    /**
     * 站用变压器制造厂家（站用变压器生产商）
     */
    private String staUseTraMan;
    /**
     * 站用变压器台数（台）
     */
    private Integer staUseTraNum;
    /**
     * 站用变压器容量
     */
    private String staUseTraCap;
    /**
     * 电机型号
     */
    private String motorModel;
    /**
     * 电机制造厂家
     */
    private String motorMan;
    /**
     * 电压等级\kV
     */
    private String voltageLevel;
    /**
     * 水泵机组起动方式
     */
    private String groMacStartMode;
    /**
     * 监控系统型号
     */
    private String mnsModel;
    /**
     * 监控系统制造厂家
     */
    private String mnsMan;
    /**
     * 计算机系统型号
     */
    private String ccsModel;
    /**
     * 计算机和计量系统制造厂家
     */
    private String ccsMan;
    /**
     * 照明程度\lx
     */
    private String ligProLevel;
    /**
     * 照明设备型号
     */
    private String ligEquModel;
    /**
     * 照明设备数量\盏
     */
    private Long ligEquNum;
    /**
     * 照明设备制造厂家
     */
    private String ligEquMan;
    /**
     * 抽排水泵制造厂家（抽排水泵生产商）
     */
    private String watPumManName;
    /**
     * 主变压器制造厂家（主变压器生产商）
     */
    private String mainTraManName;
    /**
     * 站用变压器制造厂家（站用变压器生产商）
     */
    private String staUseTraManName;
    /**
     * 电机制造厂家
     */
    private String motorManName;
    /**
     * 监控系统制造厂家
     */
    private String mnsManName;
    /**
     * 计算机和计量系统制造厂家
     */
    private String ccsManName;
    /**
     * 照明设备制造厂家
     */
    private String ligEquManName;


    /**
     * 照片
     */
    private List<String> facPics;

    /**
     * 照片详情
     */
    private List<PicSpacePage> facPicsDetails;


}
