/*
 * Input for creating or updating a project, where only name is validated and any other field may
 * be null. Every field except fileList has a field of the same name and type on the AsianProject
 * entity. The entity's IS_DELETED, CREATE_TIME and UPDATE_TIME columns have no field here, so a
 * caller cannot set them through this request.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class AsianProjectSaveRequest {
    @ApiModelProperty("主键，为空时新增")
    private Long objectid;
    @ApiModelProperty("名称")
    @NotEmpty(message = "名称不能为空！")
    private String name;
    @ApiModelProperty("内容")
    private String content;
    @ApiModelProperty("地址")
    private String address;
    @ApiModelProperty("大类")
    private Long bigType;
    @ApiModelProperty("小类")
    private Long smallType;
    @ApiModelProperty("子类")
    private Long childType;
    @ApiModelProperty("清单ID")
    private Long inventoryId;
    /**
     * length is a whole number, while area is free text and is not parsed or checked as a number.
     */
    @ApiModelProperty("长度")
    private Integer length;
    @ApiModelProperty("面积")
    private String area;
    @ApiModelProperty("牵头单位")
    private Long leadOrgId;
    @ApiModelProperty("责任单位")
    private Long dutyOrgId;
    @ApiModelProperty("责任科室")
    private Long dutyDepartmentId;
    @ApiModelProperty("责任人")
    private String dutyPerson;
    @ApiModelProperty("责任人电话")
    private String dutyPersonPhone;
    @ApiModelProperty("联系人")
    private String contractPerson;
    @ApiModelProperty("联系人电话")
    private String contractPersonPhone;
    @ApiModelProperty("完成时间")
    private LocalDateTime completionTime;
    @ApiModelProperty("总投资额")
    private Double investPrice;
    @ApiModelProperty("文件")
    private List<FileSaveRequest> fileList;
}
