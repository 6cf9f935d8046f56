/*
 * Paging and sort parameters for searches, defaulting to page 1 of 10 rows; ascs and descs list
 * sort fields.
 */
package com.valdanix.xihu.waterenv.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {
    /**
     * 分页参数(每页条数)
     */
    private long size = 10;
    /**
     * 分页参数(第几页)
     */
    private long current = 1;

    /**
     * 升序排序字段
     */
    private String[] ascs;

    /**
     * 降序排序字段
     */
    private String[] descs;
}
