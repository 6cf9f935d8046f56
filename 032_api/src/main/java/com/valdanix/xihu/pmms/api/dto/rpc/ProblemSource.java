/*
 * A problem source from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 问题来源 (数据仓库)
 */
@Data
public class ProblemSource {
    private String id;
    private String name;
}
