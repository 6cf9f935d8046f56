/*
 * Row model for exporting public toilet records to an Excel sheet with EasyPOI. Each @Excel field
 * becomes one column, headed by the annotation name and 20 wide. Lombok @Data supplies the getters
 * and setters the library uses to read each row.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class PublicToiletsExportVo {
    /**
     * The "序号" column is a row sequence number kept apart from orderField, the stored sort number
     * that appears in the last column.
     */
    @Excel(name = "序号",width = 20)
    private Integer no;

    @Excel(name = "名称", width = 20)
    private String name;

    @Excel(name = "编号", width = 20)
    private String code;

    @Excel(name = "类别", width = 20)
    private String category;

    @Excel(name = "街道", width = 20)
    private String divisionIName;

    @Excel(name = "社区", width = 20)
    private String communityName;

    @Excel(name = "管理单位", width = 20)
    private String manageOrgName;

    @Excel(name = "建筑面积", width = 20)
    private Double constructionArea;

    @Excel(name = "地址", width = 20)
    private String address;

    @Excel(name = "建造时间", width = 20)
    private String constructionTimeStr;

    @Excel(name = "排序号", width = 20)
    private Long orderField;
}
