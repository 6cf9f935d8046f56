package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * Counts are boxed Longs, so an unset count stays null rather than zero.
 */
@Data
public class NewEventOfMeTodoDTO {
    private Long todayRecommendNum;
    private Long todayOverdueNum;
    private Long totalNum;
    private Long todayEmergencyNum;
    private Long todayNum;

}
