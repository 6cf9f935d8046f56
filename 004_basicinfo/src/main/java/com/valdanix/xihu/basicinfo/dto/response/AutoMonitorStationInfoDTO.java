/*
 * Holds one monitoring station's record, whose @Excel fields EasyPOI maps to spreadsheet columns,
 * while Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AutoMonitorStationInfoDTO {

    @ExcelIgnore
    private Long id;

    @Excel(name = "序号", width = 20)
    private Long xuhao;

    @Excel(name = "站点名称", width = 20)
    private String siteName;

    @Excel(name = "站点编码", width = 20)
    private String siteCode;

    @ExcelIgnore
    private Integer isOnline;

    /**
     * Readings are held as strings, so blank or non-numeric values need no parsing.
     */
    @Excel(name = "PH", width = 20)
    private String ph;

    @Excel(name = "浊度(NTU)", width = 20)
    private String zd;

    @Excel(name = "温度", width = 20)
    private String temperature;

    @Excel(name = "电导率(uS/cm)", width = 20)
    private String ddl;

    @Excel(name = "Do(ppm)", width = 20)
    private String rjy;

    @Excel(name = "COD(mg/L)", width = 20)
    private String cod;

    @Excel(name = "NH3-N(mg/L)", width = 20)
    private String nd;

    @Excel(name = "TP(mg/L)", width = 20)
    private String zl;

    /**
     * Width 40, double the other columns, leaves room for a full date and time.
     */
    @Excel(name = "数据时间", width = 40)
    private LocalDateTime timestamp;

    @ExcelIgnore
    private Long synthesizeDecide;

    @ExcelIgnore
    private Long controlLevel;

    @ExcelIgnore
    private String controlLevelName;

    /** 六级报警开始时间 */
    private LocalDateTime sixLevelStartTime;

    /** 六级报警标识 */
    private Boolean sixLevelAlarm;

}
