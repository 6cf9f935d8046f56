/*
 * Carries event and warning counts as nullable Double values, so either may be unset.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

/**
 * @ClassName EventAndWarnByRiverDTO
 * @Description 事件、预警
 */
@Data
public class EventAndWarnByRiverDTO {

    private Double eventNum;

    private Double warnNum;

}
