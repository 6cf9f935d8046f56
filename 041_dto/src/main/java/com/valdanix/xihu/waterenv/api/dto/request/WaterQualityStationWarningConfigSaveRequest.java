/*
 * Request for saving the warning configuration of one entity: a list of parameter settings plus
 * entity id, type and warning message level.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityWarningConfigParamDTO;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class WaterQualityStationWarningConfigSaveRequest {
    /**
     * Bean Validation rejects a null or empty list with this message wherever the request is
     * validated. The other fields carry no constraint and may be null.
     */
    @NotEmpty(message = "水文预警配置列表不能为空！")
    private List<WaterQualityWarningConfigParamDTO> configs;
    /**
     * 站点id
     */
    private Long entityId;

    /**
     * 类别
     */
    private Integer type;

    /**
     * 消息等级
     */
    private Integer warningMsgLevel;
}
