/*
 * Paging input with a name filter and primitive current and size.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class VehicleLocationRequestDTO {

    private long current;

    private long size;

    private String name;

}
