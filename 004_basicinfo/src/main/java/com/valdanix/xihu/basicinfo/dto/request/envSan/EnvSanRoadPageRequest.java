/*
 * Paging input; current and size are primitive longs, so values left unset read as 0.
 */
package com.valdanix.xihu.basicinfo.dto.request.envSan;

import lombok.Data;

@Data
public class EnvSanRoadPageRequest {

    private long current;

    private long size;

}
