/*
 * Pairs a warning parameter code with its display name; Lombok supplies accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 预警配置参数类型：参数编码与名称
 */
@Data
public class HyWarningConfigParamTypeDTO {

    private String code;

    private String name;
}
