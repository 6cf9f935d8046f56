/*
 * Request body pairing one station id with a list of StaPumpFacDTO entries.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpFacDTO;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpFacListReq {

    private Long stationId;
    private List<StaPumpFacDTO> facDTOList;
}
