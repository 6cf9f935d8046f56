/*
 * Lombok bean of five Long warning counts; each stays null until set.
 */
package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

@Data
public class WarnInfoNumDTO {
    private Long warnTotalNum;
    private Long warnQualityNum;
    private Long warnRainNum;
    private Long warnLevelNum;
    private Long warnFlowNum;
}
