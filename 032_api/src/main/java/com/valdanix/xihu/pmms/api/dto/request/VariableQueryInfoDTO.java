/*
 * Like VariableQueryInfo, but keeps the operation as an unchecked string.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

@Data
public class VariableQueryInfoDTO {
    private String value;

    private String queryInfo;
}
