/*
 * Holds one automatic monitoring station's snapshot for a diagram: its id, name, code and online
 * flag, plus water quality readings such as pH, turbidity and dissolved oxygen. The readings are
 * kept as strings rather than numbers and share one timestamp.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AutoMonitorDiagramDTO {
    /**
     * 自动监测站id
     */
    private Long id;

    /**
     * 站点名
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * 是否在线
     */
    private Integer isOnline;

    /**
     * PH
     */
    private String ph;

    /**
     * 浊度
     */
    private String zd;

    /**
     * 温度
     */
    private String temperature;

    /**
     * 电导率
     */
    private String ddl;

    /**
     * 溶解氧
     */
    private String rjy;

    /**
     * cod
     */
    private String cod;

    /**
     * 氨氮
     */
    private String nd;

    /**
     * 叶绿素
     */
    private String zl;

    /**
     * 时间
     */
    private LocalDateTime timestamp;
}
