/*
 * Paging and sorting parameters shared by search requests: page size 10 and page 1 unless set,
 * plus ascending and descending sort field lists.
 */
package com.valdanix.xihu.permissioncenter.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    private long size = 10;
    private long current = 1;
    private String[] ascs;
    private String[] descs;


}
