/*
 * Paging input whose current and size are Long wrappers, so they may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.ras;

import lombok.Data;

@Data
public class RiverBindRequestDTO {

    private Long current;

    private Long size;

}
