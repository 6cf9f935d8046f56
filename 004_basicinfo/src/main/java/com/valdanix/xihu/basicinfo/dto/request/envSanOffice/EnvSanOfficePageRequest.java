/*
 * Paging input; current and size are primitive longs, so values left unset read as 0.
 */
package com.valdanix.xihu.basicinfo.dto.request.envSanOffice;

import lombok.Data;

@Data
public class EnvSanOfficePageRequest {

    private long current;

    private long size;

}
