/*
 * Lombok holder of a count, a station id and a text field of ids.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import lombok.Data;

/**
 * <p>
 * 站点数据字段配置统计
 * </p>
 */
@Data
public class StaDataFieldConfigCountDTO {
    private Integer num;

    private String staDataFieldIds;

    private Long staId;
}
