/*
 * Links a list of pipeline ids to one start facility and one end facility, each given as a string
 * id.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import java.util.List;

import lombok.Data;

@Data
public class PipelineManHoleDTO {
    /**
     * 管线ID
     */
    private List<Long> pipelineIds;
    /**
     * 起点设施ID
     */
    private String startPoint;
    /**
     * 终点设施ID
     */
    private String endPoint;
}
