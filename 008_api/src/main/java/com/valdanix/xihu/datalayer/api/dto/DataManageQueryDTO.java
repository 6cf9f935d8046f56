/*
 * Adds a metadata info id to the search criteria inherited from MetadataSearch.
 */
package com.valdanix.xihu.datalayer.api.dto;

import com.valdanix.xihu.datalayer.api.MetadataSearch;

import lombok.Data;

@Data
public class DataManageQueryDTO extends MetadataSearch {

    private Long metadataInfoId;
}
