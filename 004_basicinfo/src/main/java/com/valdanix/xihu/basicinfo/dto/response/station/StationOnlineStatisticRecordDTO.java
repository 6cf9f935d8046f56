/*
 * Holds one date's device online totals as a spreadsheet row, with easypoi @Excel giving each
 * exported column's header and width.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDate;

import lombok.Data;

@Data
public class StationOnlineStatisticRecordDTO {

    private Long id;

    @Excel(name = "时间", width = 20)
    private LocalDate statisticTime;

    @Excel(name = "设备总数", width = 20)
    private Integer total;

    @Excel(name = "数据来源", width = 20)
    private Integer dataSourceCount;

    /**
     * Nothing here checks that online and offline counts sum to total.
     */
    @Excel(name = "在线数量(全天在线)", width = 20)
    private Integer onlineCount;

    @Excel(name = "离线数量(发生过离线)", width = 20)
    private Integer offlineCount;

}
