package com.valdanix.xihu.hms.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
* <p>
* 水文站折线图查询请求参数
* </p>
*
*/
@Data
public class HydrologLineChartReqDTO {

    /**
     * 站点id
     */
    private Long staId;

    /**
     * 站点类型
     */
    private Integer staType;

    /**
     * 物理量：即时量或累计量
     */
    private Integer realOrAccumulate;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

}
