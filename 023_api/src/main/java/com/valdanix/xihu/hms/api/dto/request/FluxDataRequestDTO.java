/*
 * Paged flow-station search by name, code and a time range given both as date-times and as
 * strings.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FluxDataRequestDTO extends SearchBase {


    private Long id;

    /**
     * 流量站名称
     */
    private String siteName;

    /**
     * 流量站编码
     */
    private String siteCode;

    /**
     * 数据时间
     */
    private LocalDateTime dateTimestampStart;

    /**
     * Nothing here requires start before end.
     */
    private LocalDateTime dateTimestampStartEnd;

    private String startTime;

    private String endTime;



}
