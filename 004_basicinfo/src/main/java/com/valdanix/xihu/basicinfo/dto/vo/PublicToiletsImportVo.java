/*
 * Row model that EasyPOI fills when reading an uploaded public toilet spreadsheet. Each field is
 * bound to the column whose header matches its annotation name exactly, including the full-width
 * bracketed required/optional suffix.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class PublicToiletsImportVo {
    /**
     * "必填" (required) is only header text; no validation is declared on these fields.
     */
    @Excel(name = "编号（必填）", width = 20)
    private String code;

    @Excel(name = "名称（必填）", width = 20)
    private String name;

    @Excel(name = "街道（选填）", width = 20)
    private String divisionName;

    @Excel(name = "社区（选填）", width = 20)
    private String communityName;

    @Excel(name = "地址（选填）", width = 20)
    private String address;

    @Excel(name = "类别（选填）", width = 20)
    private String category;

    @Excel(name = "建筑面积（选填）", width = 20)
    private Double constructionArea;

    @Excel(name = "建造时间（选填）", width = 20)
    private String constructionTimeStr;

    @Excel(name = "排序号（选填）", width = 20)
    private Long orderField;
}
