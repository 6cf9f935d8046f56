/*
 * Request that saves hydrology warning configurations; type selects site, forecast-section or
 * warning-message configuration.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigParamDTO;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * Only configs is validated, as non-null and non-empty; entityId, type and warningMsgLevel may be
 * null.
 */
@Data
public class HydrologyStationWarningConfigSaveRequest {

    /**
     * 配置参数
     */
    @NotEmpty(message = "水文预警配置列表不能为空！")
    private List<HydrologyStationWarningConfigParamDTO> configs;
    /**
     * 站点或预报断面id
     */
    private Long entityId;
    /**
     * 类型 type=1- 站点水文配置 type=2-预报断面配置，type=3-预警消息配置
     */
    private Integer type;
    /**
     * 预警消息配置通知等级
     */
    private Integer warningMsgLevel;

}
