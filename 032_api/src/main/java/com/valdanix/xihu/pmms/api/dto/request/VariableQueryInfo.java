/*
 * Holds one variable query condition: a string value plus its operation enum.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.enums.QueryOperationEnum;

import lombok.Data;

@Data
public class VariableQueryInfo {
    private String value;

    private QueryOperationEnum queryInfo;
}
