/*
 * Paging input with a name filter; unset current and size read as zero.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class ManufacturerPageRequest {

    private String name;

    private long current;

    private long size;

}
