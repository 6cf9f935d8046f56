/*
 * Response payload for one reported problem, holding the reporting unit, river, problem details,
 * rectification data, reporter, status and images. Lombok generates the accessors, a builder and
 * both constructors, and the Swagger labels describe each field in the API model.
 */
package com.valdanix.xihu.pmms.api.dto.response.specialaction;

import com.valdanix.xihu.pmms.api.dto.response.FileDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InternationalSignageRes {

    @ApiModelProperty("ID")
    Long id;

    @ApiModelProperty("填报单位ID")
    Long reportOrgId;

    @ApiModelProperty("填报单位")
    String reportOrgName;

    @ApiModelProperty("所属河道ID")
    Long riverId;

    @ApiModelProperty("所属河道名称")
    String riverName;

    @ApiModelProperty("项目名称")
    String itemName;

    @ApiModelProperty("管理单位ID")
    String manageUnit;

    @ApiModelProperty("管理单位名称")
    String manageUnitName;

    /**
     * Type codes and their display names are held in two parallel lists.
     */
    @ApiModelProperty("问题类型")
    List<String> problemTypes;

    @ApiModelProperty("问题类型名称")
    List<String> problemTypeNames;

    @ApiModelProperty("问题地址")
    String problemAddress;

    @ApiModelProperty("问题描述")
    String problemDescription;

    @ApiModelProperty("整改措施")
    String renovationMeasures;

    @ApiModelProperty("整改措施名称")
    String renovationMeasuresName;

    /**
     * Times are plain strings, so their format depends on whoever fills them.
     */
    @ApiModelProperty("整改时间")
    String renovationTime;

    @ApiModelProperty("其他说明")
    String othersProblem;

    @ApiModelProperty("上报者ID")
    Long staffId;

    @ApiModelProperty("上报者名称")
    String staffName;

    @ApiModelProperty("上报时间")
    String reportTime;

    @ApiModelProperty("上报状态")
    String reportStatus;

    /**
     * Several images are joined with commas in this one string, while imgFiles holds images as
     * FileDTO objects.
     */
    @ApiModelProperty("图片 - 多个用逗号拼接")
    String imgList;

    @ApiModelProperty("图片文件")
    List<FileDTO> imgFiles;

    @ApiModelProperty("定位")
    String problemLocation;

}
