/*
 * Carries one hydrology station's static record together with its latest readings, for big-screen
 * and station-list responses. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so the class holds no logic of its own. The flow and rainfall readings sit in nested
 * DTOs, while the water level and its monitor time are flat fields. Pictures appear twice: as the
 * raw pic string and as a fastjson JSONArray.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.alibaba.fastjson.JSONArray;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 水位基本信息表，返回大屏、监测站列表DTO
 * </p>
 */
@Data
public class HydrologyStationBasicAndRealDTO {

    /**
     * Wrapper types leave unset values null rather than zero. The generated equals and hashCode
     * compare every field, so two DTOs with the same id but different readings are not equal.
     */
    private Long id;

    /**
     * 水文站名称
     */
    private String name;

    /**
     * 编码
     */
    private String code;

    /**
     * 水文站类型：A表示水位、B表示流量、C表示雨量。可多选（数值部分分隔符“_”）
     */
    private String monitorType;

    /**
     * 启用日期
     */
    private LocalDateTime startUseTime;

    /**
     * 启用日期-分页
     */
    private String startUseTimeSplit;

    /**
     * 监测站地址
     */
    private String monitorAddress;

    /**
     * 警戒水位（m）
     */
    private Double warningLevel;

    /**
     * 正常水位（m）
     */
    private Double normalWaterLevel;

    /**
     * 管理单位ID
     */
    private Long managerOrgId;
    /**
     * 建设单位ID
     */
    private Long constructOrgId;
    /**
     * 管理单位
     */
    private String managerOrgName;
    /**
     * 建设单位
     */
    private String constructOrgName;
    /**
     * 建设单位联系人
     */
    private String constructContacts;
    /**
     * 管理单位联系人
     */
    private String managerContacts;
    /**
     * 建设单位联系电话
     */
    private String constructPhone;
    /**
     * 管理单位联系电话
     */
    private String managerPhone;

    /**
     * 图片列表
     */
    private String pic;

    /**
     * 图片列表map
     */
    private JSONArray picList;

    /**
     * 流量信息
     */
    private FluxRealDTO fluxRealDTO;

    /**
     * 雨量信息
     */
    private RainFallDataRealDTO rainFallDataRealDTO;

    /**
     * 实时水位
     */
    private Double waterLevel;
    /**
     * 实时水位监测时间
     */
    private LocalDateTime monitorTime;

    /**
     * 行政区划id
     */
    private Long regionId;

    /**
     * 流域id
     */
    private Long divisionId;

    /**
     * 是否重要 1是 0否
     */
    private Integer isImportance;

    /**
     * 河流名称
     */
    private String riverName;

    /**
     * 设计达标
     */
    private Double ensureLevel;

    /**
     * 是否在线
     */
    private Integer isOnline;
}
