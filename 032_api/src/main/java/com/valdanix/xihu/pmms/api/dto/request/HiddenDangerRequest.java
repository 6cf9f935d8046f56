package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 防汛-隐患查询Dto(公共)
 */
@Data
public class HiddenDangerRequest extends SearchBase {
    /**
     * 河湖id
     */
    private Long riverId;

    /**
     * 影响类型
     */
    private Integer affectType;

    /**
     * 上报时间
     */
    private LocalDateTime startTime;

    /**
     * 上报时间
     */
    private LocalDateTime endTime;
}
