/*
 * An operate log as returned by the search and Feign endpoints, carrying the same fields as the
 * stored entity.
 */
package com.valdanix.xihu.logger.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 一条操作日志
 */
@Data
public class OperateLogResponseDTO {
    /**
     * The database id, which the selectById endpoint accepts back.
     */
    private Long id;
    /**
     * 人员id
     */
    private Long staffId;
    /**
     * 账号
     */
    private String account;
    /**
     * 日志类型，见 LogTypeEnum
     */
    private Integer type;
    /**
     * 操作
     */
    private String action;
    /**
     * 日志内容
     */
    private String message;
    /**
     * 操作时间
     */
    private LocalDateTime createTime;
}
