/*
 * Carries one site's water level reading and its warning line, each held both as a number and as
 * text, plus the monitoring time and data receive status.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterLevelDateRealDTO {

    private Long id;
    private String siteCode;
    // 站点名称
    private String siteName;
    // 水位(m)
    private Double waterLevel;
    // 水位（m）
    private String waterLevelStr;
    // 水位预警线(m)
    private Double warningLevel;
    // 预警水位（m）
    private String warningLevelStr;
    // 监测时间
    private LocalDateTime monitorTime;
    /**
     * 数据接收状态
     */
    private Integer isOnline;


}
