/*
 * Paging input; current and size are primitive longs, so values left unset read as zero.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

@Data
public class ManHoleWatDevicePageRequest {

    private long current;

    private long size;

}
