/*
 * Holds the filters for a station online-status statistics query on top of the inherited
 * SearchBase fields, with Lombok generating the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.SearchBase;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode ignore the inherited SearchBase fields, so two
 * requests that differ only there compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class StationOnlineStatisticRequest extends SearchBase {

    /**
     * 上传最新数据时间 开始
     */
    private LocalDateTime startTime;
    /**
     * Upper bound paired with startTime; this class checks neither their order nor whether they
     * are null.
     */
    private LocalDateTime endTime;

    /**
     * 在线统计时间
     */
    private LocalDate statisticTime;

    /**
     * 今日尚未上传数据
     */
    private Boolean todayOffline;
    /**
     * 站点ID
     */
    private Long stationId;

    /**
     * 监测设备编号
     */
    private String monitorDeviceCode;

    /**
     * 站点名称
     */
    private String stationName;

    /**
     * 监测类型
     */
    private String monitorType;
    /**
     * 今日是否有上传
     */
    private Integer uploadToday;

    /**
     * 监测项编码
     */
    private String monitorItem;

    /**
     * 数据来源
     */
    private String dataSource;

    private String sort;
}
