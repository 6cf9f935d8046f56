/*
 * Carries the column values for a new record, keyed by column code. Validation requires the
 * metadata info id.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotNull;

import java.util.Map;

import lombok.Data;

@Data
public class DataManageAddDTO {

    @NotNull(message = "元数据信息id")
    private Long metadataInfoId;

    // 多个字段的数据列表 key:columnCode,value:columnValue
    private Map<String, Object> columnValues;
}
