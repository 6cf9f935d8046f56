/*
 * A maintenance report target from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 养护上报对象 (数据仓库)
 */
@Data
public class CuringReportTarget {
    private String id;
    private String name;
}
