/*
 * Carries one station check record for paged responses and EasyPOI Excel export. Only fields
 * marked @Excel become spreadsheet columns: id, check date, station name, check situation,
 * maintenance date and maintenance situation. Fields marked @ExcelIgnore still travel in the
 * object but are left out of exports.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, which EasyPOI and
 * serializers use to read the fields.
 */
@Data
public class StaChkRecPageDTO {
    /**
     * 检查记录表ID
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    /**
     * 检查日期
     */
    @Excel(name = "检查日期", width = 20)
    private LocalDateTime checkDate;
    /**
     * 巡检类别 value
     */
    @ExcelIgnore
    private Integer type;
    /**
     * 巡检类别
     */
    @ExcelIgnore
    private String typeName;
    /**
     * 闸泵站ID
     */
    @ExcelIgnore
    private Long stationId;
    /**
     * 闸泵站名称
     */
    @Excel(name = "闸泵站名称")
    private String stationName;


    /**
     * 养护组织id
     */
    @ExcelIgnore
    private Long curingOrgId;
    /**
     * 养护单位名称
     */
    @ExcelIgnore
    private String curingOrgName;
    /**
     * 养护单位负责人名
     */
    @ExcelIgnore
    private String curingOrgDutyName;
    /**
     * 检查人员ID
     */
    @ExcelIgnore
    private Long checkStaffId;
    /**
     * 检查人员名称
     */
    @ExcelIgnore
    private String checkStaffName;

    /**
     * 提交状态
     */
    @ExcelIgnore
    private Integer isSubmit;
    /**
     * The audit timestamps are kept out of the export, as every other non-column field is.
     */
    @ExcelIgnore
    private LocalDateTime createTime;
    @ExcelIgnore
    private LocalDateTime updateTime;
    /**
     * 检查情况
     */
    @Excel(name = "检查情况", width = 50)
    private String checkSituation;
    /**
     * 维修日期
     */
    @Excel(name = "维修日期", width = 20)
    private LocalDateTime maintainDate;
    /**
     * 维修情况
     */
    @Excel(name = "维修情况", width = 50)
    private String maintainSituation;
    /**
     * 其他
     */
    @ExcelIgnore
    private Double other;
    /**
     * 是否正常
     */
    @ExcelIgnore
    private Integer isNormal;

}
