/*
 * Describes one threshold row of a station warning configuration: the station and its type, the
 * parameter, the threshold, the message level and the enable flag.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 一条站点预警阈值配置
 */
@Data
public class HydrologyStationWarningConfigParamDTO {

    /**
     * Id of this configuration row itself, as distinct from entityId.
     */
    private Long id;

    /**
     * 站点id
     */
    private Long entityId;

    /**
     * 站点类型
     */
    private Integer type;

    /**
     * 阈值参数编码
     */
    private String paramCode;

    /**
     * 阈值参数名称
     */
    private String paramCodeName;

    /**
     * 阈值
     */
    private Double value;

    /**
     * 预警消息等级
     */
    private Integer warningMsgLevel;

    /**
     * 是否启用
     */
    private Integer enable;
}
