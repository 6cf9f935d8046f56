/*
 * Wraps a list of per-station factor values as one diagram payload.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class AutoMonitorStationDiagramDTO {
    /**
     * 水质列表
     */
    private List<AutoMonitorStationFactorValueDTO> factors;
}
