/*
 * Carries the data for saving one hydrology monitoring station: identity and type, the related
 * object, location both as longitude and latitude strings and as a point geometry, warning and
 * guaranteed water levels, managing and building units with contacts, region, basin division and
 * sort order. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * every field is plainly read and written with no checks, and nothing here keeps the text
 * coordinates and the geometry in step.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.time.LocalDate;

import lombok.Data;

/**
 * 水文测站请求对象
 *
 */
@Data
public class HydrologyStationSaveRequest {

    /**
     * As a boxed Long, the id can stay null when the caller does not set it.
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 编号
     */
    private String code;

    /**
     * 测站类型
     */
    private String monitorType;

    /**
     * 所属类型
     */
    private String belongObjType;

    /**
     * 关联对象id
     */
    private Long relateObjId;

    /**
     * 测站地址
     */
    private String monitorAddress;
    
    /**
     * 测站经度
     */
    private String monitorLongitude;
    

    /**
     * 测站纬度
     */
    private String monitorLatitude;

    /**
     * 测站物联网设备编码
     */
    private String monitorDeviceCode;

    /**
     * 图片
     */
    private String pic;

    /**
     * 警戒水位
     */
    private Double warningLevel;

    /**
     * 保证水位
     */
    private Double ensureLevel;

    /**
     * 地理位置
     */
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 管养单位id
     */
    private Long managerOrgId;

    /**
     * 施工单位id
     */
    private Long constructOrgId;

    /**
     * 开始使用时间
     */
    private LocalDate startUseTime;

    /**
     * 施工联系人
     */
    private String constructContacts;

    /**
     * 管养联系人
     */
    private String managerContacts;

    /**
     * 施工联系人电话
     */
    private String constructPhone;

    /**
     * 管养联系人电话
     */
    private String managerPhone;
    
    /**
     * 行政区划
     */
    private Long regionId;
    
    /**
     * 流域分区
     */
    private Long divisionId;

    /**
     * 是否为重大
     */
    private Integer isImportance;
    
    /**
     * 预警指标ID
     */
    private Long monitorItemGroupId;


    /**
     * 排序号(sn号)
     */
    private Long orderField;

}
