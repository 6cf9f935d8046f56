package com.valdanix.xihu.basicinfo.dto.request.station;

import java.util.List;

import lombok.Data;

/**
 * @Description 闸门信息表
 **/
@Data
public class StaSluiceGateReq {

    /**
     * 闸门编码
     */
    private Long id;

    /**
     * 泵站编号
     */
    private Long stationId;
    /**
     * 闸门名称
     */
    private String name;
    /**
     * 闸门形式 1：平板门、2：弧形门、3：叠梁式闸门、4：拍门
     */
    private Integer sluiceForm;
    /**
     * 闸门安装地点类型 1：引河、2：进水池、3：出水池、4：防洪闸、5：隔流闸
     */
    private Integer placeType;
    /**
     * 闸门重要程度 1：主要建筑物、2：次要建筑物、3：临时建筑物
     */
    private Integer sluiceLevel;
    /**
     * 闸门材料 1：钢闸门、2：钢筋砼
     */
    private Integer material;
    /**
     * 闸门功能
     */
    private String sluiceFunction;
    /**
     * 开闭方式 1：电动、2：手动
     */
    private Integer openWay;
    /**
     * 闸门数量
     */
    private Integer totalNum;

    /**
     * 来水线名称
     */
    private String incomingLineName;

    /**
     * 测量尺寸
     */
    private String measurement;
    /**
     * 孔口尺寸
     */
    private String orifice;
    /**
     * 渠道尺寸
     */
    private String canalDimensions;
    /**
     * 闸门面积
     */
    private Double flashboardArea;
    /**
     * 底板高程
     */
    private Double floorElevation;
	
    //启闭机信息
	/**
     * 型号
     */
    private String hoistModel;
    /**
     * 操作方式 1：固定式、2：移动式、3：轨道式
     */
    private String hoistOperateModel;
    /**
     * 启闭机螺杆长度(扬程)
     */
    private Double hoistScrewLength;

    /**
     * 螺杆直径
     */
    private Double hoistScrewDiameter;
    /**
     * 螺距
     */
    private String hoistPitch;
    /**
     * 生产厂家
     */
    private String hoistManufactor;

    //电机信息
	/**
     * 型号
     */
    private String motorModel;
    /**
     * 功率
     */
    private Double motorPower;
    /**
     * 电流(功率因数)
     */
    private Double motorCurrent;
    /**
     * 转速
     */
    private Double motorSpeed;
    /**
     * 门洞尺寸
     */
    private String motorDoorSize;
    /**
     * 门洞型号
     */
    private String motorDoorModel;
    /**
     * 生产厂家
     */
    private String motorManufactor;

    /**
     * 闸门形式
     */
    private String formName;

    /**
     * 安装地点类型
     */
    private String typeName;
    /**
     * 重要程度
     */
    private String levelName;
    /**
     * 材料
     */
    private String materialName;
    /**
     * 闸门功能
     */
    private String functionName;
    /**
     * 开闭方式
     */
    private String openWayName;

    /**
     * 闸门照片
     */
    private List<String> gatePics;

    /**
     * 启闭机照片
     */
    private List<String> hoistPics;

    /**
     * 门栋照片
     */
    private List<String> motorDoorPics;
}
