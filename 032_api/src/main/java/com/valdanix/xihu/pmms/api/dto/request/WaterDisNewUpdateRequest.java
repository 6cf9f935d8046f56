package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @describer：修改泵厂排水信息请求实体类
 */
@Data
public class WaterDisNewUpdateRequest {
    /**
     * 报送记录id
     */
    @NotNull(message = "报送记录id不能为空")
    private Long id;
    /**
     * 排水泵厂id
     */
    private Long sluicePumpId;

    /**
     * 排水泵厂类型
     */
    private Integer sluicePumpType;

    /**
     * 抄表时间
     */
    private LocalDateTime copyTime;

    /**
     * 当前上游水位
     */
    private Double upper;

    /**
     * 当前下游水位
     */
    private Double lower;

    /**
     * 当前时间段排水流量(1小时/个)
     */
    private Double waterDisNum;

    /**
     * 当前时间段耗电量(1小时/个)
     */
    private Double eleNum;

    /**
     * 开泵时间
     */
    private LocalDateTime startTime;

    /**
     * 停泵时间
     */
    private LocalDateTime stopTime;

    /**
     * 提交填报时间
     */
    private LocalDateTime submitTime;

    /**
     * 排涝站id
     */
    private Long stationId;

    /**
     * 运行时间(小时)
     */
    private Double runningTime;

}
