/*
 * Carries one record's column data as a map from column code to value.
 */
package com.valdanix.xihu.datalayer.api.dto;

import java.util.Map;

import lombok.Data;

@Data
public class DataManageNodeDTO {

    /**
     * 字段信息，key为字段编码，value为具体的值
     */
    private Map<String, Object> columnData;
}
