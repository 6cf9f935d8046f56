/*
 * Holds one row of a paged community listing as a plain data carrier: community and parent-town
 * details, contact and size figures, and display attributes, documented for Swagger.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so fields are read and
 * written only through those accessors.
 */
@Data
@ApiModel("社区分页")
public class DivisionCommunityPageDTO {

    @ApiModelProperty("主键")
    private Long objectid;

    /**
     * 镇街name
     */
    @ApiModelProperty("镇街名称")
    private String townName;

    /**
     * 社区name
     */
    @ApiModelProperty("社区名称")
    private String communityName;

    /**
     * 办公地点
     */
    @ApiModelProperty("办公地点")
    private String officeLocation;

    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    private String principal;

    /**
     * 电话
     */
    @ApiModelProperty("电话")
    private String telephone;

    /**
     * 人口
     */
    @ApiModelProperty("人口")
    private Double population;

    /**
     * 面积
     */
    @ApiModelProperty("面积")
    private Double measureArea;

    /**
     * 描述
     */
    @ApiModelProperty("描述")
    private String description;

    /**
     * 镇街id
     */
    @ApiModelProperty("镇街id")
    private Long townId;


    /**
     * Takes codes 1 to 3 for street, community or grid, but nothing here checks the value.
     */
    @ApiModelProperty("类型: 1：街道 2：社区 3：网格")
    private Integer elementType;

    @ApiModelProperty("颜色")
    private String color;

    @ApiModelProperty("部门")
    private String department;

    @ApiModelProperty("联系人")
    private String contact;

    /**
     * Kept apart from telephone, which belongs to the principal.
     */
    @ApiModelProperty("联系人电话")
    private String contactPhone;
}
