/*
 * Groups the values of one monitoring factor at one station. The type field selects the source
 * table (1 real-time, 2 hourly, 3 daily), and factorInfoList holds the value entries.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class AutoMonitorStationFactorValueDTO {
    /**
     * 自动监测站id
     */
    private Long siteId;

    /**
     * 自动监测站名字
     */
    private String siteName;

    /**
     * 监测因子名字
     */
    private String factorName;
    /**
     * 表名类型 1=实时表，2=小时表，3=日表
     */
    private Integer type;
    /**
     * 因子当前值
     */
    private List<AutoMonitorStationFactorValueCotentDTO> factorInfoList;
}
