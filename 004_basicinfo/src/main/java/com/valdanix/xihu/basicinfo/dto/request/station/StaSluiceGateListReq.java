/*
 * Groups sluice gate requests under one station id; neither field is validated here.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import java.util.List;

import lombok.Data;

@Data
public class StaSluiceGateListReq {
    private Long stationId;

    private List<StaSluiceGateReq> sluiceGateReqList;
}
