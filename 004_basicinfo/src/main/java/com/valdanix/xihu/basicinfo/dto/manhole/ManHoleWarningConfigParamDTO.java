/*
 * Holds one warning setting: a Double value for a paramCode on an entityId, with level, type and
 * enable as Integers.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

@Data
public class ManHoleWarningConfigParamDTO {

    private Double value;

    private String paramCodeName;

    private Long entityId;

    private Integer warningMsgLevel;

    private Integer type;

    private String paramCode;

    private Integer enable;

}
