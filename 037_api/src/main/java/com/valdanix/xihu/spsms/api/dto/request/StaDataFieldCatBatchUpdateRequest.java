/*
 * Batch of category updates. @NotEmpty rejects a null or empty list, and @Valid checks each
 * element's own constraints.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class StaDataFieldCatBatchUpdateRequest {
    
    /**
     * 更新类别列表
     */
    @NotEmpty(message = "更新类别不能为空！")
    @Valid
    private List<StaDataFieldCatUpdateRequest> updates;
}
