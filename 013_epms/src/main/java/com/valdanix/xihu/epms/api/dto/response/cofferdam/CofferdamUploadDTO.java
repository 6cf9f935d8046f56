/*
 * Detail view of one cofferdam report of either kind. It holds the new-build fields of
 * CofferdamUploadAddRequest plus the river name, the report type and review state, the pictures as
 * FileDTO records with full urls, and the names and times of the creator and last updater.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import com.valdanix.xihu.epms.api.dto.FileDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
@ApiModel("围堰上报详情")
public class CofferdamUploadDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("河道名称")
    private String riverName;

    @ApiModelProperty("位置")
    private String location;

    @ApiModelProperty("养护单位")
    private String curingOrgName;

    @ApiModelProperty("涉河单位名称")
    private String licOrgName;

    @ApiModelProperty("联系电话")
    private String contractPhone;

    @ApiModelProperty("许可期限-开始")
    private LocalDateTime licenceStartDate;

    @ApiModelProperty("许可期限-结束")
    private LocalDateTime licenceEndDate;

    @ApiModelProperty("围堰形式")
    private String form;

    @ApiModelProperty("面积 单位m2")
    private Double area;

    @ApiModelProperty("长度 单位m")
    private Double length;

    @ApiModelProperty("宽度 单位m")
    private Double width;

    @ApiModelProperty("纬度")
    private String latitude;

    @ApiModelProperty("经度")
    private String longitude;

    /**
     * The cofferdam this report concerns, kept separate from id, which is the report's own key.
     */
    @ApiModelProperty("围堰id")
    private Long cofferdamId;

    @ApiModelProperty("类型 1.新建上报 2.拆除上报")
    private Integer type;

    /**
     * Uses the same state codes as the page request's state filter, so a value read here can be
     * passed back as that filter.
     */
    @ApiModelProperty("状态 1.待提交 2.待审核 3.已通过 4.已拒绝")
    private Integer state;

    @ApiModelProperty("图片")
    private List<FileDTO> pics;

    @ApiModelProperty("创建人")
    private String createName;

    @ApiModelProperty("更新人")
    private String updateName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("更新时间")
    private LocalDateTime updateTime;
}
