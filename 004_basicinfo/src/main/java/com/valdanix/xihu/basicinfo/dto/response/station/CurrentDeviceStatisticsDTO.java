package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

/**
 * 设施运行 设备运行统计
 */
@Data
public class CurrentDeviceStatisticsDTO {

    //总报警数
    private Integer total;
    //对接监测项数量/总数
    private Integer monitorItemCount;
    //今日水量
    private Double dataVolume;

}
