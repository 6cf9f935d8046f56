/*
 * Adds a suspension flag, delete reason and starter's name to the historic process-instance
 * response.
 */
package com.valdanix.xihu.ed.api.rpc.dto;

import lombok.Data;

@Data
public class ProcessInstanceDetailResponse extends HistoricProcessInstanceResponse{

    // 是否被挂起
    private boolean suspended;

    // 删除原因
    private String deleteReason;

    // 发起人 姓名
    private String startUserName;
}
