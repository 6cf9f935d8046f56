/*
 * Records one data upload from a station: which station sent it, the monitor data it carried, and
 * when it arrived.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataDTO;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StationReceptionDTO {
    private Long id;
    /**
     * 站点Id
     */
    private Long stationId;
    /**
     * 站点名称
     */
    private String stationName;
    /**
     * 上传数据
     */
    private MonitorDataDTO uploadData;
    /**
     * 上传时间
     */
    private LocalDateTime uploadTime;
}
