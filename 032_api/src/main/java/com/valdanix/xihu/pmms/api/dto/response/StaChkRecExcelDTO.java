/*
 * Mutable data holder for one check record: checked station, organization, staff, check items and
 * maintenance details, plus seventeen free string slots, with Swagger annotations describing most
 * fields in API documentation.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.StaChkConDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares all fields, including the list and the value slots.
 */
@Data
public class StaChkRecExcelDTO {

    @ApiModelProperty(value = "检查日期")
    private String checkDate;

    @ApiModelProperty(value = "分类名称")
    private String typeName;

    @ApiModelProperty(value = "站点名称")
    private String stationName;

    @ApiModelProperty(value = "养护单位名称")
    private String curingOrgName;

    @ApiModelProperty(value = "养护单位责任人名称")
    private String curingOrgDutyName;

    @ApiModelProperty(value = "检查人员id")
    private Long checkStaffId;

    @ApiModelProperty(value = "检查人员名称")
    private String checkStaffName;

    @ApiModelProperty(value = "是否提交")
    private Integer isSubmit;

    /**
     * The Lombok setter stores the given list reference as is, without copying.
     */
    @ApiModelProperty(value = "检查项内容列表")
    private List<StaChkConDTO> conList;

    @ApiModelProperty(value = "检查情况")
    private String checkSituation;

    /**
     * Unlike the string check date, this is a LocalDateTime without zone or offset.
     */
    @ApiModelProperty(value = "维修日期")
    private LocalDateTime maintainDate;

    @ApiModelProperty(value = "维修情况")
    private String maintainSituation;

    /**
     * These seventeen slots carry no ApiModelProperty, so API documentation shows them without
     * descriptions.
     */
    private String value1;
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
