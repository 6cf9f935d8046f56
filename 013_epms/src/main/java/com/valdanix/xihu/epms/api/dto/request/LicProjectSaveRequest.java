/*
 * Request body for saving a licensing project, with Lombok generating its accessors and Bean
 * Validation annotations rejecting missing required fields with the attached messages. These
 * checks apply only when a validator runs on the object. Location is carried twice, as the
 * unconstrained string lonLat and as the GeoModel geometry.
 */
package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class LicProjectSaveRequest {

    /**
     * Has no constraint, so validation accepts a null id.
     */
    private Long id;

    /**
     * Kept as one unconstrained string.
     */
    private String riverIds;

    @NotEmpty(message = "项目编号必填！")
    private String code;
    // 名称
    @NotEmpty(message = "项目名称必填！")
    private String name;
    // 项目性质
    @NotNull(message = "项目性质必填")
    private Integer nature;
    // 管理组织
    private Long manageOrg;
    // 许可状态
    private Integer licenceStatus;
    // 受理时间
    @NotNull(message = "受理时间不能为空！")
    private LocalDateTime applicationTime;
    // 规定办结时间
    @NotNull(message = "规定办结时间不能为空！")
    private LocalDateTime completeTime;
    // 准许代码
    private String licenceCode;
    // 行政相对人
    @NotEmpty(message = "行政相对人不能为空！")
    private String counterpart;
    // 所在河流
    private String riverSection;
    // 许可摘要
    @NotEmpty(message = "许可摘要不能为空！")
    private String licenseSummary;
    // 地址
    @NotEmpty(message = "具体地点不能为空！")
    private String location;
    // 经纬度
    private String lonLat;
    // 联系人
    @NotEmpty(message = "联系人不能为空！")
    private String contacts;
    // 联系方式
    @NotEmpty(message = "联系方式不能为空！")
    private String contactInfo;
    // 法定代表人
    private String legalPerson;
    // 法定代表人联系方式
    private String legalContactInfo;
    // 许可限起 时间
    @NotNull(message = "许可限起不能为空！")
    private LocalDateTime licenseStartTime;
    // 许可限终 时间
    @NotNull(message = "许可限终不能为空！")
    private LocalDateTime licenseEndTime;
    // 验收时间
    private LocalDateTime licenseFinishTime;
    // 验收情况
    private String licenseEvaluate;
    // 是否显示在gis
    @NotNull(message = "gis呈现不能为空！")
    private Integer gisVisible;

    // 完成情况
    private String finishStatus;

    // 经纬度
    private GeoModel<GeoSinPoint> geometry;
}
