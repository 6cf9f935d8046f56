/*
 * Carries changed column values, keyed by column code, for a metadata info id that validation
 * requires to be non-null.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotNull;

import java.util.Map;

import lombok.Data;

@Data
public class DataManageUpdateDTO {

    @NotNull(message = "元数据信息id")
    private Long metadataInfoId;

    // 多个字段的数据列表 key:columnCode,value:columnValue
    private Map<String, Object> columnValues;
}
