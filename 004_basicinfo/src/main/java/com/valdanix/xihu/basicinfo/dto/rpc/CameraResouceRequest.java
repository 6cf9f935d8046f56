/*
 * Carries the paging and tree choice for a camera resource query, and gives its fixed endpoint
 * path through the inherited getRequestUrl.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "分页获取监控点资源请求",description = "分页获取监控点资源请求")
public class CameraResouceRequest extends HikRequest {

    /**
     * getRequestUrl returns this path; the parent marks that getter JsonIgnore, so the path stays
     * out of the serialized body.
     */
    private static final String CAMERA_RESOURCE_URL = "/api/resource/v1/cameras";

    @ApiModelProperty("指定第几页，从1开始")
    private int pageNo = 1;

    @ApiModelProperty("每页返回的条数")
    private int pageSize = 20;

    @ApiModelProperty("树编号（默认0，0代表国标树），可通过【获取所有树编码】获取")
    private String treeCode = "0";

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTreeCode() {
        return treeCode;
    }

    public void setTreeCode(String treeCode) {
        this.treeCode = treeCode;
    }

    @Override
    public String getRequestUrl() {
        return CAMERA_RESOURCE_URL;
    }
}
