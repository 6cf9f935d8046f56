/*
 * Maps one warehouse row to spreadsheet columns for EasyPOI import and export, with Lombok @Data
 * generating the accessors and Swagger describing each field for the API.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class WareHouseImportDTO {


    @Excel(name = "仓库名称",width = 20)
    @ApiModelProperty(value = "仓库名称")
    private String name;

    @Excel(name = "地址",width = 20)
    @ApiModelProperty(value = "地址")
    private String address;

    @ExcelIgnore
    @ApiModelProperty(value = "所属镇街")
    private Long divisionId;

    @Excel(name = "类型",width = 20)
    @ApiModelProperty(value = "类型")
    private String type;

    @Excel(name = "负责人",width = 20)
    @ApiModelProperty(value = "负责人")
    private String personInCharge;

    @Excel(name = "联系方式",width = 20)
    @ApiModelProperty(value = "联系方式")
    private String contact;

    @Excel(name = "物资容量",width = 20)
    @ApiModelProperty(value = "物资容量")
    private Long capacity;

    @Excel(name = "所属镇街名称",width = 20)
    @ApiModelProperty(value = "所属镇街名称")
    private String divisionName;

    /**
     * Also skipped by the spreadsheet mapping, like divisionId.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "物资名称")
    private String materialName;
}
