/*
 * Holds one inspection record flattened into a spreadsheet row: named descriptive columns, then
 * seventeen generic value columns, value1 through value17. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 检查记录导出dto
 */
@Data
public class CenInpRecConExcelDTO {
    @ApiModelProperty("检查日期")
    private String checkDate;

    @ApiModelProperty("分类名称")
    private String typeName;

    @ApiModelProperty("站点名称")
    private String stationName;

    @ApiModelProperty("养护单位名称")
    private String curingOrgName;

    @ApiModelProperty("养护单位责任人名称")
    private String curingOrgDutyName;

    @ApiModelProperty("检查人员名称")
    private String checkStaffName;

    /**
     * Boxed Integer, so a record whose submit flag was never filled exports null instead of 0.
     */
    @ApiModelProperty("是否提交")
    private Integer isSubmit;

    //导出的各列值
    private String value1;
    /**
     * These value fields carry no Swagger description, unlike the named columns above.
     */
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    private String value10;
    private String value11;
    private String value12;
    private String value13;
    private String value14;
    private String value15;
    private String value16;
    private String value17;
}
