package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 事件索引: an event of an entity (分户) with its state.
 */
@Data
public class EventIndex {
    private Long id;
    private String name;
    /**
     * 分户id and 分户类型
     */
    private Long objectId;
    private Integer type;
    private Integer status;
    private LocalDateTime updateTime;
}
