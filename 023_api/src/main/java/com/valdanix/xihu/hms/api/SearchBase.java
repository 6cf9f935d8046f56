/*
 * Paging and sorting input inherited by search requests, starting at page 1 with 10 rows per page.
 */
package com.valdanix.xihu.hms.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    /**
     * 每页显示条数，默认 10
     */
    private long size = 10;

    /**
     * 当前页
     */
    private long current = 1;

    /**
     * 排序字段信息
     */
    private String[] ascs;
    private String[] descs;

}
