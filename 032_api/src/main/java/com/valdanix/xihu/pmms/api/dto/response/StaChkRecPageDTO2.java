/*
 * Holds one gate and pump station check record for paged results and for spreadsheet export
 * through easypoi. Only the six fields marked @Excel become columns: id, check date, station name,
 * check situation, maintenance date and maintenance situation. Each @ExcelIgnore field stays in
 * the object but is left out of the sheet. Lombok @Data supplies the accessors, equals, hashCode
 * and toString, and @FieldDefaults makes every field private.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * @description：闸泵站
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class StaChkRecPageDTO2 {
    
    /**
     * The export fills the 序号 column with the stored id itself rather than a generated row
     * counter, so the column shows whatever ids the page holds; width 20 sets the column width.
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    /**
     * 检查日期
     */
    @Excel(name = "检查日期", width = 20)
    private LocalDate checkDate;
    /**
     * 闸泵类型
     */
    @ExcelIgnore
    private Integer type;
    /**
     * 闸泵类型名称
     */
    @ExcelIgnore
    private String typeName;
    /**
     * 闸泵站id
     */
    @ExcelIgnore
    private Long stationId;
    /**
     * 闸泵站名称
     */
    @Excel(name = "闸泵站名称")
    private String stationName;
    /**
     * 养管单位ID
     */
    @ExcelIgnore
    private Long curingOrgId;
    /**
     * 养管单位名称
     */
    @ExcelIgnore
    private String curingOrgName;
    /**
     * 养管单位所属机构
     */
    @ExcelIgnore
    private String curingOrgDutyName;
    /**
     * 巡查人ID
     */
    @ExcelIgnore
    private Long checkStaffId;
    /**
     * 巡查人名称
     */
    @ExcelIgnore
    private String checkStaffName;
    /**
     * 是否提交
     */
    @ExcelIgnore
    private Integer isSubmit;
    
    /**
     * 创建时间
     */
    @ExcelIgnore
    private LocalDateTime createTime;
    /**
     * 修改时间
     */
    @ExcelIgnore
    private LocalDateTime updateTime;
    /**
     * 检查情况
     */
    @Excel(name = "检查情况", width = 50)
    private String        checkSituation;
    /**
     * 维修日期
     */
    @Excel(name = "维修日期", width = 20)
    private LocalDate     maintainDate;
    /**
     * 维修情况
     */
    @Excel(name = "维修情况", width = 50)
    private String        maintainSituation;
    /**
     * 其他数值
     */
    @ExcelIgnore
    private Double        other;
}
