/*
 * Holds paging and sort inputs: the page size defaults to 10 and the current page defaults to 1.
 */
package com.valdanix.xihu.message.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    private long size = 10;
    private long current = 1;
    private String[] ascs;
    private String[] descs;

}
