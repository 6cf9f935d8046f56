package com.valdanix.xihu.ed.api;

import java.io.Serializable;

import lombok.Data;

/**
 * Paging and sort fields shared by the ed page requests: the first page of 10 rows by default.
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
