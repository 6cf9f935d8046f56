package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 水文站预警配置分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HydrologyStationWarningRequestDTO extends SearchBase {

    /**
     * 站点类型：1-雨量 2-水位 3-流量
     */
    private Integer type;

    /**
     * 预警消息等级
     */
    private Integer warningMsgLevel;
}
