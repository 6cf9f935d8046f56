package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @describer：新增泵厂排水信息请求实体类
 */
@Data
public class WaterDisNewAddRequest {

    /**
     * 排水泵厂id
     */
    @NotNull(message = "")
    private Long sluicePumpId;

    /**
     * 排水泵厂类型
     */
    @NotNull(message = "")
    private Integer sluicePumpType;

    /**
     * 抄表时间
     */
    @NotNull(message = "")
    private LocalDateTime copyTime;

    /**
     * 当前上游水位
     */
    @NotNull(message = "")
    private Double upper;

    /**
     * 当前下游水位
     */
    @NotNull(message = "")
    private Double lower;

    /**
     * 当前时间段排水流量(1小时/个)
     */
    @NotNull(message = "")
    private Double waterDisNum;

    /**
     * 当前时间段耗电量(1小时/个)
     */
    @NotNull(message = "")
    private Double eleNum;

    /**
     * 开泵时间
     */
    @NotNull(message = "")
    private LocalDateTime startTime;

    /**
     * 停泵时间
     */
    @NotNull(message = "")
    private LocalDateTime stopTime;

    /**
     * 提交填报时间
     */
    @NotNull(message = "")
    private LocalDateTime submitTime;

    /**
     * 排涝站id
     */
    @NotNull(message = "")
    private Long stationId;

    /**
     * 运行时间(小时)
     */
    @NotNull(message = "")
    private Double runningTime;

}
