/*
 * Holds town, principal, community id and name filters for a community query, extending
 * SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class DivisionCommunityReqDTO extends SearchBase {
    private Integer townId;

    private String principal;

    private Integer communityId;

    private String communityName;
}
