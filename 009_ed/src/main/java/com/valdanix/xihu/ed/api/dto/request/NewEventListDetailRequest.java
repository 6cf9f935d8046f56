/*
 * Filter for an event list detail query. Only the system, module and business keys carry @NotNull,
 * so every other criterion may be left null. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class NewEventListDetailRequest {
    @NotNull(message = "所属系统不能为空！")
    private String sysKey;

    @NotNull(message = "所属模块不能为空！")
    private String modelKey;

    @NotNull(message = "所属业务不能为空！")
    private Long businessId;

    /**
     * 所属流程
     */
    private Long processId;


    /**
     * 事件来源
     */
    private Integer source;

    /**
     * 事件类目
     */
    private Integer category;

    private Double smallCategory;

    /**
     * 等级类目
     */
    private Integer levelSize;


    /**
     * 事件创建开始时间
     */
    private LocalDateTime startTime;


    /**
     * 事件创建结束时间
     */
    private LocalDateTime endTime;

    /**
     * 发生开始时间
     */
    private LocalDateTime happenStartTime;

    /**
     * 发生结束时间
     */
    private LocalDateTime happenEndTime;

    /**
     * 模糊查询条件
     */
    private String keyword;


    /**
     * 事件状态
     */
    private Integer state;


    /**
     * 时限状态
     */
    private Integer timeState;
}
