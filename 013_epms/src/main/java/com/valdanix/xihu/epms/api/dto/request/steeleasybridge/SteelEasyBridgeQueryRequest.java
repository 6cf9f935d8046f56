/*
 * Adds name, project, river and status filters to the paging fields of SearchBase.
 */
package com.valdanix.xihu.epms.api.dto.request.steeleasybridge;

import com.valdanix.xihu.epms.api.SearchBase;

import lombok.Data;

/**
 * 钢便桥分页查询请求
 */
@Data
public class SteelEasyBridgeQueryRequest extends SearchBase {
    private String name;
    private Long projectId;
    private Long riverId;
    private Integer status;
}
