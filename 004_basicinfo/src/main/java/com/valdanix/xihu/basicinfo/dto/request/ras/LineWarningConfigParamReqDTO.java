/*
 * Groups warning configs with an entity id, type and warning level; validation rejects a null or
 * empty configs list, while other fields may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.ras;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class LineWarningConfigParamReqDTO {

    @NotEmpty(message = "窨井预警配置列表不能为空！")
    private List<LineWarningConfigParamDTO> configs;
    /**
     * 详情id
     */
    private Long entityId;
    /**
     * 预警配置类型
     */
    private Integer type;
    /**
     * 预警等级
     */
    private Integer warningMsgLevel;
}
