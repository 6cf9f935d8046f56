/*
 * Request for one page of cameras, with its fixed path supplied by getRequestUrl. Unless the
 * caller sets them, it asks for page 1, twenty entries per page, on tree code "0".
 */
package com.valdanix.xihu.hikvideo.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "分页获取监控点资源请求", description = "分页获取监控点资源请求")
public class CameraResouceRequest extends HikRequest {

    private static final String CAMERA_RESOURCE_URL = "/api/resource/v1/cameras";

    @ApiModelProperty("指定第几页，从1开始")
    private int pageNo = 1;

    @ApiModelProperty("每页返回的条数")
    private int pageSize = 20;

    @ApiModelProperty("树编号（默认0，0代表国标树）")
    private String treeCode = "0";

    @Override
    public String getRequestUrl() {
        return CAMERA_RESOURCE_URL;
    }
}
