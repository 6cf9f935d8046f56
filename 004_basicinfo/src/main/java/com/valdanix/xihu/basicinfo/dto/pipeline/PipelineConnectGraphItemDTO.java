/*
 * Pairs one manhole with a list of pipelines, forming one entry of a connection graph's item list.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;

import java.util.List;

import lombok.Data;

@Data
public class PipelineConnectGraphItemDTO {
    private ManHoleDTO manHole;
    private List<PipelineDTO> pipelines;
}
