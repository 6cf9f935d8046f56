package com.valdanix.xihu.basicinfo.dto.request.publicToilets;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * PublicToiletsRequest DTO
 */
@Data
public class PublicToiletsRequestDTO {

    /**
     * 对象id
     */
    private Long objectid;

    /**
     * 名称
     */
    @ApiModelProperty("名称")
    private String name;

    /**
     * 编号
     */
    @ApiModelProperty("编号")
    private String code;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    private String address;

    /**
     * 街道id
     */
    @ApiModelProperty("街道id")
    private Long divisionId;

    /**
     * 社区id
     */
    @ApiModelProperty("社区id")
    private Long communityId;

    /**
     * 管理单位id
     */
    @ApiModelProperty("管理单位id")
    private Long manageOrgId;

    /**
     * 建筑面积
     */
    @ApiModelProperty("建筑面积")
    private Double constructionArea;

    /**
     * 类别
     */
    @ApiModelProperty("类别")
    private String category;

    /**
     * 建造时间
     */
    @ApiModelProperty("建造时间")
    private LocalDateTime constructionTime;

    /**
     * 地理信息:点
     */
    @ApiModelProperty("地理信息:点")
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 图片
     */
    @ApiModelProperty("图片")
    private List<String> pics;

}
