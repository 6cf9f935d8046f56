/*
 * Carries a batch save for one metadata info id. It holds a list of rows to add and a list of rows
 * to update, and each row maps column code to value.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotNull;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class DataManageBatchSaveDTO {

    @NotNull(message = "元数据信息id")
    private Long metadataInfoId;

    // 多个字段的数据列表 key:columnCode,value:columnValue
    private List<Map<String, Object>> adds;

    // 多个字段的数据列表 key:columnCode,value:columnValue
    private List<Map<String, Object>> updates;
}
