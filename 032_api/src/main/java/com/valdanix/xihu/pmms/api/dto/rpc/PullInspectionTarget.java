/*
 * An inspection target from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 巡查对象 (数据仓库)
 */
@Data
public class PullInspectionTarget {
    private String id;
    private String name;
}
