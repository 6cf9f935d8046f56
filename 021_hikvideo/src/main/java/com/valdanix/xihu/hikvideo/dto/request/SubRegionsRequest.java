/*
 * Query for one page of the regions directly under parentIndexCode, with its fixed path supplied
 * by getRequestUrl. The test passes the root region's code and expects exactly its two child
 * regions back.
 */
package com.valdanix.xihu.hikvideo.dto.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 根据区域编号获取下一级区域列表
 */
@Data
public class SubRegionsRequest extends HikRequest {

    private static final String SUB_REGIONS_URL = "/api/resource/v1/regions/subRegions";

    @ApiModelProperty("父区域编号")
    private String parentIndexCode;

    @ApiModelProperty("指定第几页，从1开始")
    private int pageNo = 1;

    @ApiModelProperty("每页返回的条数")
    private int pageSize = 20;

    @ApiModelProperty("树编号（默认0，0代表国标树）")
    private String treeCode = "0";

    @Override
    public String getRequestUrl() {
        return SUB_REGIONS_URL;
    }
}
