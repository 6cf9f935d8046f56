/*
 * Page query that inherits the paging and sort fields and adds type, date and change-flag filters.
 */
package com.valdanix.xihu.remotesense.api.dto.request;

import com.valdanix.xihu.remotesense.api.SearchBase;

import lombok.Data;

/**
 * 入参 <br>
 */
@Data
public class RemoteSenseConfigPageRequest extends SearchBase {

    private String typeCode;

    private String layerDate;

    private Integer isChanged;

}
