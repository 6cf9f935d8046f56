/*
 * Carries the data submitted to save a water quality station: identity and codes, location given
 * as an address, longitude and latitude strings and a point geometry, picture IDs, owning river,
 * region and division, managing and building organisations with their contacts, and classification
 * and sort fields. Lombok @Data generates getters, setters, equals, hashCode and toString from the
 * instance fields.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * 水质站点保存请求
 *
 */
@Data
public class WaterQualityStationSaveRequest {

    /**
     * Being static, this constant gets no Lombok accessor and takes no part in equals or hashCode.
     */
    private static final long serialVersionUID=1L;
    /**
     * Station ID held as a wrapper Long, so it may be null.
     */
    private Long id;
    /**
     * Held as an Integer here, unlike the String area filter in the list request.
     */
    private Integer area;
    /**
     * 所属河流ID
     */
    private Long belongRiverId;
    /**
     * 名称
     */
    private String siteName;
    /**
     * 站点编号
     */
    private String siteCode;
    /**
     * 站点地址
     */
    private String address;
    /**
     * 设备标识编号
     */
    private String deviceCode;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 几何构造
     */
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 附件
     */
    private List<String> picIds;
    /**
     * 站点因子归类
     */
    private Long factorCategory;
    /**
     * 功能类型
     */
    private Long functionType;
    /**
     * 管养单位
     */
    private Long managerOrgId;
    /**
     * 建设单位
     */
    private Long constructOrgId;
    /**
     * 开始使用时间
     */
    private LocalDate startUseTime;
    /**
     * 建设单位联系人
     */
    private String constructContacts;
    /**
     * 管养单位联系人
     */
    private String managerContacts;
    /**
     * 建设单位联系电话
     */
    private String constructPhone;
    /**
     * 管养单位联系电话
     */
    private String managerPhone;
    /**
     * 区域ID
     */
    private Long regionId;
    /**
     * 站点所属分部Id（流域）
     */
    private Long divisionId;
    /**
     * 站点级别
     */
    private Integer isImportance;
    /**
     * 监测因子分组Id
     */
    private Long monitorItemGroupId;
    /**
     * 排序
     */
    private Long orderField;
}
