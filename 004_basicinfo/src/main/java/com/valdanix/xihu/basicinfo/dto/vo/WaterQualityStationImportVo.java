package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水质监测站
 */
@Data
public class WaterQualityStationImportVo {
    /**
     * 所在区域
     */
    @Excel(
            name = "所在区域",
            width = 20D
    )
    private Integer area;

    /**
     * 所属河道名称
     */
    @Excel(
            name = "所属河道名称",
            width = 20D
    )
    private String belongRiverName;

    /**
     * 监测点名称
     */
    @Excel(
            name = "监测点名称",
            width = 20D
    )
    private String siteName;
    /**
     * 监测点编号
     */
    @Excel(
            name = "监测点编号",
            width = 20D
    )
    private String siteCode;

    /**
     * 所在地址
     */
    @Excel(
            name = "所在地址",
            width = 20D
    )
    private String address;


    /**
     * 检测设备编码
     */
    @Excel(
            name = "检测设备编码",
            width = 20D
    )
    private String deviceCode;
    /**
     * 经度
     */
    @Excel(
            name = "经度",
            width = 20D
    )
    private Double longitude;

    /**
     * 纬度
     */
    @Excel(
            name = "纬度",
            width = 20D
    )
    private Double latitude;

    /**
     * 因子分类
     */
    @Excel(
            name = "因子分类",
            width = 20D
    )
    private Long factorCategory;

    /**
     * 功能类型
     */
    @Excel(
            name = "功能类型",
            width = 20D
    )
    private Long functionType;

    /**
     *  管理单位
     */
    @Excel(
            name = "管理单位名称",
            width = 20D
    )
    private String managerOrgName;

    /**
     * 建设单位
     */
    @Excel(
            name = "建设单位名称",
            width = 20D
    )
    private String constructOrgName;
    /**
     * 启用时间
     */
    @Excel(
            name = "启用时间",
            width = 20D
    )
    private LocalDateTime startUseTime;

    /**
     * 建设单位联系人姓名
     */
    @Excel(
            name = "建设单位联系人",
            width = 20D
    )
    private String constructContacts;

    /**
     * 管理单位联系人姓名
     */
    @Excel(
            name = "管理单位联系人",
            width = 20D
    )
    private String managerContacts;

    /**
     * 建设单位联系人电话
     */
    @Excel(
            name = "建设单位联系人电话",
            width = 20D
    )
    private String constructPhone;


    /**
     * 管理单位联系人电话
     */
    @Excel(
            name = "管理单位联系人电话",
            width = 20D
    )
    private String managerPhone;


    /**
     * 所属区域
     */
    @Excel(
            name = "所属区域名称",
            width = 20D
    )
    private String regionName;

    /**
     * 镇街
     */
    @Excel(
            name = "镇街名称",
            width = 20D
    )
    private String divisionName;

    /**
     * 是否重要
     */
    @Excel(
            name = "是否重要 0否 1是",
            width = 20D
    )
    private Integer isImportance;


    /**
     * 监测项分组名称
     */
    @Excel(
            name = "监测项分组名称",
            width = 20D
    )
    private String monitorItemGroupName;
    /**
     * 排序字段
     */
    @Excel(
            name = "排序字段",
            width = 20D
    )
    private Long orderField;

}
