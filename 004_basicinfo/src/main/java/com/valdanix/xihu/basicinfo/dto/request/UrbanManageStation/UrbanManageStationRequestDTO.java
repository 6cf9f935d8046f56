/*
 * Paging input whose current and size read zero when unset.
 */
package com.valdanix.xihu.basicinfo.dto.request.UrbanManageStation;

import lombok.Data;

@Data
public class UrbanManageStationRequestDTO {

    private long current;

    private long size;

}
