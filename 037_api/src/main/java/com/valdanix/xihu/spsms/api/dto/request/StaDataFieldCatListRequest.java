/*
 * Filter for listing categories; isOpen has no constraint, so it may be null.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import lombok.Data;

@Data
public class StaDataFieldCatListRequest {

    /**
     * 是否启用
     */
    private Integer isOpen;
}
