/*
 * Batch payload attaching a list of StaPumpHydBldDTO rows to one station id.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpHydBldDTO;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpHydBldListReq {

    private Long stationId;

    private List<StaPumpHydBldDTO> list;

}
