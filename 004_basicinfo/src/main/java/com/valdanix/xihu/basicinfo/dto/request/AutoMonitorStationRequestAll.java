/*
 * Query parameters: a site code, a begin-to-end time window and type codes, none validated.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * <p>ClassName: AutoMonitorStationRequestAll</p>
 */
@Data
public class AutoMonitorStationRequestAll {
    /**
     * 子信息点编号
     */
    private String siteCode;
    /**
     * 开始时间
     */
    private LocalDateTime pDateBegin;
    /**
     * 结束时间
     */
    private LocalDateTime pDateEnd;

    /**
     * Type codes; may be null or empty.
     */
    private List<Integer> types;
}
