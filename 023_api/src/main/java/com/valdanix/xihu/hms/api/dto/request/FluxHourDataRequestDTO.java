package com.valdanix.xihu.hms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 流量站逐小时数据查询条件
 */
@Data
public class FluxHourDataRequestDTO {

    /**
     * 日期 yyyy-MM-dd，统计日从当日8点起
     */
    private String date;

    /**
     * 站点编码列表
     */
    private List<String> staCodeList;

    /**
     * 数据类型：2-小时总流量 3-水温 4-水位 5-流速，其他为平均流量
     */
    private Integer type;
}
