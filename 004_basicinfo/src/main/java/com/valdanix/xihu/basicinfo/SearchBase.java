/*
 * Holds search paging and sorting input: page size defaults to 10, current page to 1, with
 * ascending and descending sort columns.
 */
package com.valdanix.xihu.basicinfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    /**
     * 分页大小
     */
    private long size = 10;
    /**
     * 当前页
     */
    private long current = 1;


    /**
     * 正排序字段  字段小写下划线
     */
    private String[] ascs;

    /**
     * 逆排序字段       字段小写下划线
     */
    private String[] descs;


}
