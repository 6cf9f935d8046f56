/*
 * Response body with counts of online, offline and warning facilities and of facilities at lower
 * minimum and ideal levels; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class HydrologyIsOnlineStatisticDTO {
    // 在线总数
    private Integer onLineNum;
    // 掉线总数
    private Integer offLineNum;
    // 预警业务总数
    private Integer warningNum;
    // 下限最小值设施数量
    private Integer lowerMinNum;
    // 下限理想值设施数量
    private Integer lowerIdealNum;


}
