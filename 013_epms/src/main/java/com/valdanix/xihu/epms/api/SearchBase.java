/*
 * Shared paging and sort fields for page requests, defaulting to current 1 and size 10.
 */
package com.valdanix.xihu.epms.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    private long size = 10L;
    private long current = 1L;
    private String[] ascs;
    private String[] descs;

}
