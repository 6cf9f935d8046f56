/*
 * Holds the same warning-record filter fields as the list request, on top of whatever SearchBase
 * supplies.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode ignore fields inherited from SearchBase, because
 * callSuper defaults to false.
 */
@Data
public class WarningRecordPageRequest extends SearchBase {

    /**
     * 实体ID
     */
    private Long entityId;

    /**
     * 实体类别
     */
    private List<Integer> entityType;

    /**
     * 报警类型
     */
    private Integer warningType;

    /**
     * 起始时间
     */
    private LocalDateTime startTime;

    /**
     * 截止时间
     */
    private LocalDateTime endTime;

    /**
     * 多设备id
     */
    private List<Long> entityIdList;

    /**
     * 消息等级
     */
    private Integer msgLevel;
}
