/*
 * Paging input; current and size are primitive and read zero when unset.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class DivisionTownPageReqDTO {

    private long current;

    private long size;

}
