package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates accessors and equals/hashCode over every field. Readings are kept as strings,
 * so callers must parse them before comparing or computing.
 */
@Data
public class MonitorDTO {
    // id
    private Long id;
    // 所属区域id
    private Integer area;
    // 所属区域名称
    private String areaName;
    // 所属水域id
    private Long belongRiverId;
    // 所属水域名称
    private String belongRiverName;
    // 站点名称
    private String siteName;
    // 站点编码
    private String siteCode;
    // 酸碱度
    private String ph;
    // 浊度
    private String zd;
    // 温度
    private String temperature;
    // 电导率
    private String ddl;
    // 溶解氧
    private String rjy;
    // 化学需氧量
    private String cod;
    // 总氮
    private String nd;
    // 总磷
    private String zl;
    // 监测时间
    private LocalDateTime timestamp;
    // 氧化还原电位
    private String orp;
    // 类型
    private Integer type;
}
