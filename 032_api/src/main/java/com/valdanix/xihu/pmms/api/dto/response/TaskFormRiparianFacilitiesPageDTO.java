/*
 * Holds one row of a paged list of riparian facility inspection records, with Lombok's @Data
 * generating the getters, setters, equals, hashCode and toString. EasyPOI annotations decide the
 * spreadsheet shape when these rows are exported to Excel: each @Excel field becomes a column 20
 * characters wide, headed by its Chinese name. @ExcelIgnore fields such as the creator, updater,
 * organisation and department ids stay on the object for callers but are left out of the sheet.
 * Measurements like the facility bottom height and the embankment parking area are plain strings,
 * so they are exported exactly as stored, with no numeric formatting.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description 河滨设施分页结果
 */
@Data
public class TaskFormRiparianFacilitiesPageDTO {

    /**
     * id
     */
    @Excel(name = "序号" , width = 20)
    private Long id;

    /**
     * 创建人Id
     */
    @ExcelIgnore
    private Long creatorId;

    /**
     * 更新人Id
     */
    @ExcelIgnore
    private Long updatorId;

    /**
     * 创建人
     */
    @ExcelIgnore
    private String creatorName;

    /**
     * 创建时间
     */
    @Excel(name = "日期" , width = 20)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @ExcelIgnore
    private LocalDateTime updateTime;

    /**
     * 机构id
     */
    @ExcelIgnore
    private Long orgId;

    /**
     * 机构名称
     */
    @Excel(name = "报送单位" , width = 20)
    private String orgName;

    /**
     * 部门id
     */
    @ExcelIgnore
    private Long depId;

    /**
     * 机构部门信息
     */
    @ExcelIgnore
    private String orgDepInfo;


    /**
     * 河流ID
     */
    @ExcelIgnore
    private Long riverId;

    /**
     * 河流名称
     */
    @Excel(name = "河道", width = 20)
    private String riverName;

    /**
     * 跨河设施名称
     */
    @Excel(name = "跨河设施名称", width = 20)
    private String riverCrossFacilitiesName;

    /**
     * 跨河设施底部高
     */
    @Excel(name = "跨河设施底部高", width = 20)
    private String riverCrossFacilitiesButtonHeight;

    /**
     * 跨河设施位置
     */
    @Excel(name = "跨河设施位置", width = 20)
    private String riverCrossFacilitiesAddress;

    /**
     * 慢性系统问题类型名称
     */
    @Excel(name = "慢性系统问题类型", width = 20)
    private String slowDownSysProblemTypeName;

    /**
     * 慢性系统位置
     */
    @Excel(name = "慢性系统位置", width = 20)
    private String slowDownSysLocation;

    /**
     * 临时占用审批情况
     */
    @Excel(name = "临时占用审批情况", width = 20)
    private String tmpOccupyAuditContent;

    /**
     * 驳坎停车面积
     */
    @Excel(name = "驳坎停车面积", width = 20)
    private String stoppingArea;

    /**
     * 驳坎停车位置
     */
    @Excel(name = "驳坎停车位置", width = 20)
    private String stoppingLocation;

    /**
     * 三不管区域盲区
     */
    @Excel(name = "三不管区域盲区", width = 20)
    private String specialAreaBlindArea;

    /**
     * 三不管区域卫生位置
     */
    @Excel(name = "三不管区域卫生位置", width = 20)
    private String specialAreaHealthBlindAngle;

    private Integer recordResult;
}
