/*
 * Defines the row shape for a spreadsheet export of roads with their sanitation cleaning details.
 * EasyPOI's @Excel turns each field into a column, using its name as the header text and width 20.
 * Lombok @Data supplies the accessors that the exporter fills and reads.
 */
package com.valdanix.xihu.basicinfo.dto.response.envSan;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class EnvSanRoadExportDTO {
    /**
     * The header 序号 here and 排序号 on orderField are separate columns, so both integer values are
     * kept and written independently.
     */
    @Excel(name = "序号", width = 20)
    private Integer orderIndex;
    @Excel(name = "编号", width = 20)
    private String code;
    @Excel(name = "名称", width = 20)
    private String name;
    @Excel(name = "类型", width = 20)
    private String typeName;
    @Excel(name = "起点", width = 20)
    private String startPoint;
    @Excel(name = "终点", width = 20)
    private String endPoint;
    @Excel(name = "路长", width = 20)
    private Double length;
    @Excel(name = "路宽", width = 20)
    private Double width;
    @Excel(name = "保洁面积", width = 20)
    private Double cleanArea;
    @Excel(name = "保洁单位", width = 20)
    private String cleanOrgName;
    @Excel(name = "保洁责任人", width = 20)
    private String cleanPersonName;
    @Excel(name = "联系电话", width = 20)
    private String cleanPersonPhone;
    @Excel(name = "排序号", width = 20)
    private Integer orderField;
}
