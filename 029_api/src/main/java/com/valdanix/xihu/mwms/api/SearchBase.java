/*
 * Holds the paging and sorting parameters for a search request, starting at page 1 with 10 rows
 * per page.
 */
package com.valdanix.xihu.mwms.api;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString; the sort arrays stay null unless
 * set.
 */
@Data
public class SearchBase implements Serializable {
    /**
     * 每页显示条数，默认 10
     */
    private long size = 10L;

    /**
     * 当前页
     */
    private long current = 1L;

    /**
     * 升序排序字段
     */
    private String[] ascs;

    /**
     * 降序排序字段
     */
    private String[] descs;

}
