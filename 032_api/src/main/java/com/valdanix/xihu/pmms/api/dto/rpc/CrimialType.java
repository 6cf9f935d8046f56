/*
 * A violation type pulled from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 违法类型 (数据仓库)
 */
@Data
public class CrimialType {
    private String id;
    private String name;
}
