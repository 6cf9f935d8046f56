/*
 * Carries an event record pushed to a district, with code, reporter and their department and unit,
 * timing, type, level, state, location, description and source event id, so that Bean Validation
 * rejects the request when any field is null.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
public class NewEvtDistrictPushRequest {

    @NotNull(message = "编号不能为空！")
    private String code;

    @NotNull(message = "名称不能为空！")
    private String name;

    @NotNull(message = "上报人不能为空！")
    private Long reportorId;

    @NotNull(message = "上报人名称不能为空！")
    private String reportorName;

    @NotNull(message = "上报人电话不能为空！")
    private String reportorPhone;

    @NotNull(message = "上报人部门id不能为空！")
    private Long reportorDepId;

    @NotNull(message = "上报人部门名称不能为空！")
    private String reportorDepName;

    @NotNull(message = "上报人单位id不能为空！")
    private Long reportorOrgId;

    @NotNull(message = "上报人单位名称不能为空！")
    private String reportorOrgName;

    /**
     * LocalDateTime holds no zone or offset, so this and happenTime are taken as given.
     */
    @NotNull(message = "上报时间不能为空！")
    private LocalDateTime reportTime;

    @NotNull(message = "事件类型不能为空！")
    private String eventType;

    /**
     * Only null is rejected here and for state; no range is checked, so any integer passes.
     */
    @NotNull(message = "事件等级不能为空！")
    private Integer eventLevel;

    @NotNull(message = "发生时间不能为空！")
    private LocalDateTime happenTime;

    @NotNull(message = "状态不能为空！")
    private Integer state;

    @NotNull(message = "地址不能为空！")
    private String address;

    @NotNull(message = "地理信息不能为空！")
    private String coordinate;

    @NotNull(message = "描述不能为空！")
    private String discription;

    @NotNull(message = "来源事件id不能为空！")
    private Long originEventId;


}
