/*
 * Holds a station's id and name alongside two TimeValueDTO series, pointValues and totalValues.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class DataAnalysisDTO {
    private Long stationId;

    private String stationName;

    private List<TimeValueDTO> pointValues;

    private List<TimeValueDTO> totalValues;
}
