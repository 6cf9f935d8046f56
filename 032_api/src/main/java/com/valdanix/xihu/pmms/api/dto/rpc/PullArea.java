/*
 * An area pulled from the data warehouse, with a string id and a name.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 区域 (数据仓库)
 */
@Data
public class PullArea {
    private String id;
    private String name;
}
