/*
 * Export filter with the same time window and type list, but standalone rather than extending
 * SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * AutoMonitorStationRequestExportDTO: 导出查询参数
 *
 */


@Data
public class AutoMonitorStationRequestExportDTO {

    /**
     * Numeric site ID, not a site code.
     */
    private Long siteId;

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
