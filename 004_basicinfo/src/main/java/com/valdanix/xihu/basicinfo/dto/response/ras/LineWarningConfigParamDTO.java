/*
 * Threshold value for an entity at a given warning level, labelled by a parameter code name.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import lombok.Data;

@Data
public class LineWarningConfigParamDTO {

    private Long entityId;

    private Integer warningMsgLevel;

    private Double value;

    private String paramCodeName;

}
