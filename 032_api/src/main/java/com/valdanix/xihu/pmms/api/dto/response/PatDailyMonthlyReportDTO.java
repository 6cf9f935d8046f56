/*
 * Holds one row of a daily or monthly patrol report as a Lombok @Data bean, which generates its
 * getters, setters, equals, hashCode and toString. easypoi's @Excel annotations mark the fields
 * that become spreadsheet columns; @ExcelIgnore fields stay out of the sheet but remain in the
 * object.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/***
 * 日月报视图对象
 */
@Data
public class PatDailyMonthlyReportDTO {

    /**
     * The record id also serves as the sequence-number column, and every exported column uses the
     * same width of 20.
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    /**
     * 河道id
     */
    @ExcelIgnore
    private Long riverId;
    /**
     * 所属机构id
     */
    @ExcelIgnore
    private Long orgId;
    /**
     * 巡查日期
     */
    @Excel(name = "巡查日期", width = 20)
    private LocalDateTime pDate;
    /**
     * 巡查人数
     */
    @ExcelIgnore
    private Integer peopleNum;
    /**
     * 巡查里程
     */
    @ExcelIgnore
    private Double mileage;
    /**
     * 主要问题
     */
    @ExcelIgnore
    private String pSituation;
    /**
     * 整改情况
     */
    @ExcelIgnore
    private String rSituation;
    /**
     * 存在问题
     */
    @ExcelIgnore
    private String wSituation;
    /**
     * 水位达标情况
     */
    @ExcelIgnore
    private String waterLevelStandard;
    /**
     * 备注
     */
    @ExcelIgnore
    private String remark;
    /**
     * 河名
     */
    @Excel(name = "河道名称", width = 20)
    private String riverName;
    /**
     * 机构名称
     */
    @ExcelIgnore
    private String orgName;
    /**
     * 制表人
     */
    @Excel(name = "制表人", width = 20)
    private String editTable;
    /**
     * 审核人
     */
    @ExcelIgnore
    private String review;
    /**
     * 是否上报
     */
    @ExcelIgnore
    private Integer isSubmit;
    /**
     * 河道起始点
     */
    @Excel(name = "起始点", width = 20)
    private String riverStartEndPoint;

    /**
     * 巡察率
     */
    @Excel(name = "巡察率", width = 20)
    private String patrolRate;

    /**
     * 导出格式
     */
    private String yearMonth;
    private String monthMinus;
    private String month;
    private String dateTime;


}
