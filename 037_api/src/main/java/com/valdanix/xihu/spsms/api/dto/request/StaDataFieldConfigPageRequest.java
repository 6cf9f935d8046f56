/*
 * Extends SearchBase's inherited search parameters with a station id used to narrow results.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import com.valdanix.xihu.spsms.api.SearchBase;

import lombok.Data;

@Data
public class StaDataFieldConfigPageRequest extends SearchBase {

    /**
     * 站点id
     */
    private Long staId;

}
