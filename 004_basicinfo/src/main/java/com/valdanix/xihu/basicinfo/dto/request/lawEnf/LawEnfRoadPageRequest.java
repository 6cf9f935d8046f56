/*
 * Paging input with primitive current and size that read as 0 when unset.
 */
package com.valdanix.xihu.basicinfo.dto.request.lawEnf;

import lombok.Data;

@Data
public class LawEnfRoadPageRequest {

    private long current;

    private long size;

}
