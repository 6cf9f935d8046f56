package com.valdanix.xihu.ed.api.rpc.dto;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * One page of tasks or process instances from the co-processing service.
 */
@Data
public class FlowablePage {
    private List<Map<String, Object>> data;
    private long total;
}
