package com.valdanix.xihu.basicinfo.dto.request.monitorStaArea;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 监测片区请求dto
 */
@Data
public class MonitorStaAreaReqDTO {

    /** 主键id */
    private Long id;

    /** 片区名称 */
    @NotEmpty(message = "片区名称不能为空")
    private String areaName;

    /** 是否启用 */
    @NotNull(message = "请选择是否启用")
    private Integer isUse;

}
