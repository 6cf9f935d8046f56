/*
 * Paging and sort options for list queries; a request that never sets them asks for page one with
 * ten rows.
 */
package com.valdanix.xihu.remotesense.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {
    private long size = 10;
    private long current = 1;
    private String[] ascs;
    private String[] descs;
}
