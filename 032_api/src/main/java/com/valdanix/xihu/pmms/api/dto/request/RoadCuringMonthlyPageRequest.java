/*
 * Adds organization, road, a Long date and a submit flag to the paging and search fields inherited
 * from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import lombok.Data;

@Data
public class RoadCuringMonthlyPageRequest extends SearchBase {
    private Long orgId;
    private Long roadId;
    private Long date;
    private Integer isSubmit;
}
