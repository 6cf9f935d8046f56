/*
 * Wraps a single warning threshold for a station; Lombok supplies the accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 站点的数据预警阈值
 */
@Data
public class DataWarningDTO {

    private Double value;
}
