/*
 * Batch save of StaPumpWatPumpSaveDTO rows for one station id.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpWatPumpSaveRequest {

    private Long stationId;

    private List<StaPumpWatPumpSaveDTO> list;

}
