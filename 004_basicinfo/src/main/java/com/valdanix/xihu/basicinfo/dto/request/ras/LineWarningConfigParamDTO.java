/*
 * One warning setting for an entity: type, message level, parameter code and name, a Double value
 * and an Integer enable flag.
 */
package com.valdanix.xihu.basicinfo.dto.request.ras;

import lombok.Data;

@Data
public class LineWarningConfigParamDTO {

    private Long entityId;

    private Integer type;

    private Integer warningMsgLevel;

    private String paramCode;

    private String paramCodeName;

    private Double value;

    private Integer enable;

}
