/*
 * An organisation pulled from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 单位 (数据仓库)
 */
@Data
public class PullOrg {
    private String id;
    private String name;
}
