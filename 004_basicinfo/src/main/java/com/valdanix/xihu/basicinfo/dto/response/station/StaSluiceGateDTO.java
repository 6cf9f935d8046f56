/*
 * Carries one sluice gate's description inside a station response: integer-coded attributes, text
 * and numeric specifications of the gate, hoist and motor housing, a block of String name fields,
 * and three picture lists. Lombok's @Data supplies accessors, equals, hashCode and toString, so
 * the class holds no logic of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

@Data
public class StaSluiceGateDTO {
    /**
     * Wrapper types throughout mean an unset field stays null rather than defaulting to zero.
     */
    private Long id;
    private Long stationId;
    private String name;
    /**
     * 闸门形式
     */
    private Integer sluiceForm;
    private Integer placeType;
    /**
     * 闸门等级
     */
    private Integer sluiceLevel;
    /**
     * 闸门材质
     */
    private Integer material;
    /**
     * 闸门功能
     */
    private String sluiceFunction;
    /**
     * 启闭方式
     */
    private Integer openWay;
    private Integer totalNum;
    private String incomingLineName;
    /**
     * 闸前测量
     */
    private String measurement;
    /**
     * 有效孔口宽度*孔口高度（单位（孔*米*米））
     */
    private String orifice;
    /**
     * 过闸渠道剖面尺寸（米）
     */
    private String canalDimensions;
    /**
     * 闸门挡水面积（平方米）
     */
    private Double flashboardArea;
    /**
     * 闸底板高程（米）
     */
    private Double floorElevation;
    private String hoistModel;
    /**
     * 启闭机运行方式
     */
    private String hoistOperateModel;
    /**
     * 螺杆行程（米）
     */
    private Double hoistScrewLength;
    /**
     * 螺杆直径（毫米）
     */
    private Double hoistScrewDiameter;
    private String hoistPitch;
    private String hoistManufactor;
    /**
     * 电机型号
     */
    private String motorModel;
    /**
     * 电机功率（kw）
     */
    private Double motorPower;
    /**
     * 电机电流（A）
     */
    private Double motorCurrent;
    /**
     * 电机转速（r/min）
     */
    private Double motorSpeed;
    /**
     * 启闭机机房尺寸
     */
    private String motorDoorSize;
    /**
     * 启闭机房型号
     */
    private String motorDoorModel;
    /**
     *启闭机房厂家
     */
    private String motorManufactor;

    /**
     * These String fields sit beside the coded Integer fields above; nothing here fills them or
     * checks them against those codes.
     */
    private String formName;
    private String typeName;
    private String levelName;
    private String materialName;
    private String functionName;
    private String openWayName;
    private String hoistManufactorName;
    private String motorManufactorName;
    /**
     * The three picture lists are not initialised, so they may be null as well as empty.
     */
    private List<PicSpacePage> gatePics;
    private List<PicSpacePage> hoistPics;
    private List<PicSpacePage> motorDoorPics;
}
