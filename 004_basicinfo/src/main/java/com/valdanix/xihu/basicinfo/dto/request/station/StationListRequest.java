/*
 * Wraps a list of station ids, which nothing here requires to be non-null or non-empty.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import java.util.List;

import lombok.Data;

@Data
public class StationListRequest {
    /**
     * 站点id列表
     */
    private List<Long> stationIds;
}
