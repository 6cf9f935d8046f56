package com.valdanix.xihu.basicinfo.dto.request.monitorStaArea;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 监测站点dto
 */
@Data
public class MonitorInfoDTO {

    /** 监测站类型 */
    @NotNull(message = "监测站点类型不能为空")
    private Integer type;

    /** 实体id */
    @NotNull(message = "监测站点id不能为空")
    private Long staId;
}
