package com.valdanix.xihu.logger.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 操作日志推送请求；带token时由日志服务补全人员id与账号
 */
@Data
public class OperateLogRequestDTO {
    /**
     * 登录token
     */
    private String token;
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
