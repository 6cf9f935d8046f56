/*
 * Carries one daily river patrol record for the API and doubles as an easypoi Excel export row,
 * where each @Excel field becomes a column with its header and width, and @ExcelIgnore fields are
 * left out.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDate;

import lombok.Data;

@Data
public class PatDailyResDTO{

    // id
    @Excel(name = "序号", width = 20)
    private Long id;

    // 河道id
    @ExcelIgnore
    private Long riverId;

    // 单位id
    @ExcelIgnore
    private Long orgId;

    // 巡检日期
    @Excel(name = "巡查日期", width = 20, exportFormat = "yyyy-MM-dd")
    private LocalDate pdate;

    // 巡检人数
    @Excel(name = "人数", width = 20)
    private Integer peopleNum;

    // 巡检里程
    @Excel(name = "里程", width = 20)
    private Double mileage;

    // 巡检情况
    @Excel(name = "巡查情况", width = 50)
    private String psituation;

    // 整改情况
    @Excel(name = "整改情况", width = 50)
    private String rsituation;

    // 水质情况
    @Excel(name = "水质情况", width = 50)
    private String wsituation;

    // 水位标高
    @Excel(name = "水位标高", width = 20)
    private String waterLevelStandard;

    // 备注
    @Excel(name = "备注", width = 50)
    private String remark;

    // 河道名称
    @Excel(name = "河道名称", width = 20)
    private String riverName;

    // 单位名称
    @Excel(name = "单位名称", width = 20)
    private String orgName;

    //制表人
    @Excel(name = "制表人",width = 20)
    private String editTable;

    //复核人
    @Excel(name = "复核人",width = 20)
    private String review;

    /**
     * The submit flag stays in the API response but, like the two ids, is kept out of the exported
     * sheet.
     */
    @ExcelIgnore
    private Integer isSubmit;
}
