/*
 * Holds a start point, an end point and the graph items between them, with no logic.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import java.util.List;

import lombok.Data;

@Data
public class PipelineConnectGraphDTO {

    private String startPoint;
    private String endPoint;
    private List<PipelineConnectGraphItemDTO> items;
}
