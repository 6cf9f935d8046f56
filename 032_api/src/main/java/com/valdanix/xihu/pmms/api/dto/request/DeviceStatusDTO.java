package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 泵/闸 运行状态
 */
@Data
public class DeviceStatusDTO {
    /**
     * 设备名称
     */
    private String name;
    /**
     * 运行状态
     */
    private Integer status;
}
