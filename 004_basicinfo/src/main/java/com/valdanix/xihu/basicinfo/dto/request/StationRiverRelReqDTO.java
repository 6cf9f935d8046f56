/*
 * Relates one riverId to a list of stationIds, qualified by an Integer type.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

/**
 * @Description: StationRiverRelReq
 */
@Data
public class StationRiverRelReqDTO {
    private Long riverId;
    private List<Long> stationIds;
    private Integer type;
}
