/*
 * Paging input filtered by an Integer type; current and size are primitive longs.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class OrgPageRequest {

    private Integer type;

    private long current;

    private long size;

}
