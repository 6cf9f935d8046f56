/*
 * Carries one row of a paged project listing: the project's description, three-level type, lead
 * and responsible units, contacts, investment and latest progress. Lombok's @Data generates
 * accessors, equals, hashCode and toString. Swagger's @ApiModelProperty labels fields in the API
 * docs, and easypoi's @Excel marks the fields written as spreadsheet columns, each 20 wide, under
 * the given headers. Fields without @Excel still travel in responses but are left out of exports.
 */
package com.valdanix.xihu.asiangames.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class AsianProjectPageDTO {

    /**
     * Has neither a Swagger label nor an export column, so it appears in responses without a
     * documented description.
     */
    private Long objectid;

    /**
     * 名称
     */
    @ApiModelProperty("名称")
    @Excel(name = "项目名称", width = 20.0)
    private String name;

    /**
     * 内容
     */
    @ApiModelProperty("内容")
    @Excel(name = "项目内容", width = 20.0)
    private String content;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    @Excel(name = "项目地址", width = 20.0)
    private String address;

    /**
     * Each type level, like each unit below, keeps its numeric id beside a display name, and only
     * the name is exported.
     */
    @ApiModelProperty("大类")
    private Long bigType;

    @ApiModelProperty("大类名称")
    @Excel(name = "项目大类", width = 20.0)
    private String bigTypeName;

    @ApiModelProperty(value = "小类")
    private Long smallType;

    @ApiModelProperty("小类名称")
    @Excel(name = "项目小类", width = 20.0)
    private String smallTypeName;

    @ApiModelProperty(value = "子类")
    private Long childType;

    @ApiModelProperty("子类名称")
    @Excel(name = "项目子类", width = 20.0)
    private  String childTypeName;

    /**
     * Neither the inventory id nor its name is exported.
     */
    @ApiModelProperty(value = "清单ID")
    private Long inventoryId;

    @ApiModelProperty(value = "清单名称")
    private String inventoryName;

    @ApiModelProperty("长度")
    @Excel(name = "长度", width = 20.0)
    private Integer length;

    @ApiModelProperty("面积")
    @Excel(name = "面积", width = 20.0)
    private String area;

    /**
     *牵头单位
     */
    @ApiModelProperty("牵头单位")
    private Long leadOrgId;

    @ApiModelProperty("牵头单位名称")
    @Excel(name = "牵头单位", width = 20.0)
    private String leadOrgName;

    /**
     *责任单位
     */
    @ApiModelProperty("责任单位")
    private Long dutyOrgId;

    @ApiModelProperty("责任单位名称")
    @Excel(name = "责任单位", width = 20.0)
    private String dutyOrgName;

    /**
     *责任科室id
     */
    @ApiModelProperty("责任科室")
    private Long dutyDepartmentId;

    @ApiModelProperty("责任科室名称")
    @Excel(name = "责任科室名称", width = 20.0)
    private String dutyDepartmentName;

    /**
     *责任人
     */
    @ApiModelProperty("责任人")
    @Excel(name = "责任人", width = 20.0)
    private String dutyPerson;

    /**
     *责任人电话
     */
    @ApiModelProperty("责任人电话")
    @Excel(name = "责任人电话", width = 20.0)
    private String dutyPersonPhone;

    /**
     *联系人
     */
    @ApiModelProperty("联系人")
    @Excel(name = "联系人", width = 20.0)
    private String contractPerson;

    /**
     *联系人电话
     */
    @ApiModelProperty("联系人电话")
    @Excel(name = "联系人电话", width = 20.0)
    private String contractPersonPhone;


    @ApiModelProperty("完成时间")
    @Excel(name = "完成时间", width = 20.0)
    private LocalDateTime completionTime;


    @ApiModelProperty("总投资额")
    @Excel(name = "总投资额", width = 20.0)
    private Double investPrice;

    /**
     * The code stays out of the export; the paired statusName fills the latest-progress-status
     * column instead, as assessName does for the evaluation.
     */
    @ApiModelProperty("进度状态")
    private Integer status;

    @ApiModelProperty("进度状态名称")
    @Excel(name = "最新进度状态", width = 20.0)
    private String statusName;

    @ApiModelProperty("进度百分比")
    @Excel(name = "最新进度百分比", width = 20.0)
    private Integer progressValue;

    /**
     * 进度评价
     */
    @ApiModelProperty("进度评价")
    private Integer assess;

    @ApiModelProperty("进度评价名称")
    @Excel(name = "最新进度评价", width = 20.0)
    private String assessName;


    /**
     * From here on, the progress time, description, attachment count and point layer are
     * response-only fields with no export column.
     */
    @ApiModelProperty("进度时间")
    private LocalDateTime rateTime;

    @ApiModelProperty("进度描述")
    private String description;

    @ApiModelProperty("附件数")
    private Integer fileNum;

    @ApiModelProperty("点图层")
    private String pointLayer;
}
