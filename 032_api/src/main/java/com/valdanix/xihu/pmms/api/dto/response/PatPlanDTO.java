/*
 * Carries one river's monthly patrol plan, used for responses and EasyPoi Excel export: each
 * @Excel field becomes a column with its header and width, and @ExcelIgnore fields such as ids and
 * timestamps stay out of the sheet.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class PatPlanDTO {

    @ExcelIgnore
    private Long id;
    @ExcelIgnore
    private Long riverId;
    @Excel(name = "巡查河道",width = 20)
    private String riverName;
    @ExcelIgnore
    private Long orgId;
    @Excel(name = "养护单位",width = 20)
    private String orgName;
    /**
     * The yyyy-MM export format writes only year and month, so the day in the stored date never
     * shows in the sheet.
     */
    @Excel(name = "巡查月份",width = 20,exportFormat = "yyyy-MM")
    private LocalDate mdate;
    @ExcelIgnore
    private Long staffId;
    @Excel(name = "负责人",width = 20)
    private String staffName;
    @Excel(name = "联系电话",width = 20)
    private String contractPhone;
    @Excel(name = "月巡查次数",width = 20)
    private Integer frequence;
    @Excel(name = "完成次数",width = 20)
    private Integer completeAmount;
    @ExcelIgnore
    private LocalDateTime createTime;
    @ExcelIgnore
    private LocalDateTime updateTime;

    /**
     *  河长长度
     */
    @ExcelIgnore
    private Double riverLenth;

}
