package com.valdanix.xihu.datalayer.api;

import java.util.List;

import lombok.Data;

/**
 * 元数据查询基础类：分页与查询条件
 */
@Data
public class MetadataSearch {

    // 每页显示条数，默认 10
    private long size = 10;

    // 当前页 默认1
    private long current = 1;

    // 查询条件
    private List<QueryCondition> conditions;
}
