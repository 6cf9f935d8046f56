/*
 * Holds one reading of a site, identified by id, name and code, with its timestamp; its fields
 * match RainFallDataDTO.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 一条监测数据，数值以字符串返回
 */
@Data
public class WaterLevelDataDTO {

    private Long id;

    private Long siteId;

    private String siteName;

    private String siteCode;

    private String value;

    private LocalDateTime dateTimestamp;
}
