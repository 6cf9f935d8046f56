/*
 * Line data extended with warning configuration entries, staff ids and a message level.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equals and hashCode ignore the inherited line fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LineWarningConfigDTO extends LineListDTO {
    private List<LineWarningConfigParamDTO> configs;
    private String staffIds;
    /**
     * 告警信息等级
     */
    private Integer warningMsgLevel;

}
