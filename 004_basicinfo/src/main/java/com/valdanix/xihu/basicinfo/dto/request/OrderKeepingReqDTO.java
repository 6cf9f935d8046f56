package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 救援交通管制 车道封闭 请求实体
 *
 */
@Data
public class OrderKeepingReqDTO   {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 执法事件ID
     */
    private Long lawEnforceId;

    /**
     * 维序管制单位
     */
    private String orderKeepingUnit;

    /**
     * 维护秩序开始时间
     */
    private LocalDateTime orderStartTime;

    /**
     * 维护秩序结束时间
     */
    private LocalDateTime orderEndTime;

    /**
     * 维序负责人
     */
    private String orderDutyMan;

    /**
     * 维序负责人电话
     */
    private String orderDutyPhone;

    /**
     * 救援道路ID
     */
    private Long lawEnfoRoadId;


}
