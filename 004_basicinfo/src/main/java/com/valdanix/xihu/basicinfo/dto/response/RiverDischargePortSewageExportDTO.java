/*
 * Row bean for exporting discharge outlets to Excel through EasyPOI. Each @Excel field becomes a
 * column with that header and a width of 20, and Lombok @Data supplies the accessors. The
 * @ExcelIgnore fields hold numeric values that stay out of the sheet, and the matching name fields
 * supply readable columns.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * 排污口excel导出bean
 */
@Data
public class RiverDischargePortSewageExportDTO {
    @Excel(name = "序号",width = 20.0)
    private Long objectid;
    @Excel(name = "排污口名称",width = 20.0)
    private String name;
    @Excel(name = "排污口位置",width = 20.0)
    private String location;
    @Excel(name = "管材",width = 20.0)
    private String tublarProduct;
    @Excel(name = "管底标高",width = 20.0)
    private Double bottomPipe;
    @Excel(name = "管径",width = 20.0)
    private Double diameterPipe;
    @Excel(name = "附属设施",width = 20.0)
    private String attachFacility;
    @Excel(name = "坐标",width = 20.0)
    private String coordinate;
    /**
     * The numeric discharge method is kept out of the sheet; the 排放方式 column shows
     * dischargeMenthodName instead.
     */
    @ExcelIgnore
    private Integer dischargeMenthod;
    @Excel(name = "排放强度",width = 20.0)
    private String dichargeIntensity;
    /**
     * The numeric state is hidden in the same way; stateName fills the 状态 column.
     */
    @ExcelIgnore
    private Integer state;
    @Excel(name = "状态",width = 20.0)
    private String stateName;
    @Excel(name = "排放方式",width = 20.0)
    private String dischargeMenthodName;

}
