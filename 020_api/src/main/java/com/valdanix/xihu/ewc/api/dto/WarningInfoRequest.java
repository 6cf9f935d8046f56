package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

/**
 * 查找主体最近一条预警主体信息的条件
 */
@Data
public class WarningInfoRequest {
    //主体id
    private Long entityId;
    //主体类型
    private Integer entityType;
    //消息级别
    private Integer msgLevel;
    //状态 1-持续中 0-已解除
    private Integer status;
}
