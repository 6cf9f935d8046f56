/*
 * Serializable paging and sort request; size defaults to 10 and current to 1 until set.
 */
package com.valdanix.xihu.spsms.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {
    private long size = 10L;
    private long current = 1L;
    private String[] ascs;
    private String[] descs;
    public SearchBase() {
    }
}
