/*
 * Defines the row shape for a spreadsheet export of roads with their law-enforcement order-keeping
 * details. EasyPOI's @Excel maps each field to a column titled by its name attribute at width 20.
 * Lombok @Data generates the getters and setters used to fill each row.
 */
package com.valdanix.xihu.basicinfo.dto.response.lawEnf;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class LawEnfRoadExportDTO {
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
    /**
     * Unlike the sanitation road export, the sort-number field is declared before the squad and
     * order-keeping fields rather than last.
     */
    @Excel(name = "排序号", width = 20)
    private Integer orderField;
    @Excel(name = "所属中队", width = 20)
    private String squadronName;
    @Excel(name = "保序分队", width = 20)
    private String orderKeepingUnit;
    @Excel(name = "保序责任人", width = 20)
    private String orderKeepingPerson;
    @Excel(name = "联系电话", width = 20)
    private String orderKeepingPersonPhone;
}
