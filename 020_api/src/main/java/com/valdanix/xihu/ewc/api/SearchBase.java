/*
 * Carries paging and sorting input for search requests: page size defaulting to 10, page number
 * defaulting to 1, and sort field names.
 */
package com.valdanix.xihu.ewc.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {
    /**
     * 每页多少条
     */
    private long size = 10;
    /**
     * 第几页
     */
    private long current = 1;
    /**
     * 正序排序字段
     */
    private String[] ascs;
    /**
     * 倒序排序字段
     */
    private String[] descs;
}
