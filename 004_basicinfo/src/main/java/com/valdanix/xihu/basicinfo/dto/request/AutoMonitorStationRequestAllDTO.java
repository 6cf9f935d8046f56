/*
 * Search criteria extending SearchBase: a site code, a begin and end time, and a list of type
 * codes, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * AutoMonitorStationRequestAllDTO: 查询参数
 *
 */


@Data
public class AutoMonitorStationRequestAllDTO  extends SearchBase {

    /**
     * String site code, unlike the export request's numeric siteId.
     */
    private String siteCode;

    /**
     * 查询日期开始
     */
    private LocalDateTime pDateBegin;

    /**
     * 查询日期结束
     */
    private LocalDateTime pDateEnd;
    /**
     * 查询类型
     */
    private List<Integer> types;
}
