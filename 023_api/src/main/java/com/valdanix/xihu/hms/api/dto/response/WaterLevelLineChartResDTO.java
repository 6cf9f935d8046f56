/*
 * Groups one water-level site's id, code and name with its list of DataInfoDTO entries for a line
 * chart.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class WaterLevelLineChartResDTO {

    private Long waterLevelId;

    private String waterLevelCode;

    private String waterLevelName;

    private List<DataInfoDTO> dataInfoList;
}
