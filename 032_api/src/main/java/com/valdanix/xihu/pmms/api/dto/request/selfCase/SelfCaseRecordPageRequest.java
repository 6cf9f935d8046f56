package com.valdanix.xihu.pmms.api.dto.request.selfCase;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description : 事件管理分页列表请求参数
 */
@Data
public class SelfCaseRecordPageRequest extends SearchBase {

    /**
     * 任务巡检ID
     */
    private Long taskPatrolId;

    /**
     * 任务id
     */
    private Long taskId;

    /**
     * 对象主体类型ID
     */
    private Long entityTypeId;

    /**
     * 对应实体ID
     */
    private Long entityId;

    /**
     * 发现时间（开始）
     */
    private LocalDateTime discoverTimeStart;

    /**
     * 发现时间（结束）
     */
    private LocalDateTime discoverTimeEnd;

    /**
     * 上传时间（开始）
     */
    private LocalDateTime uploadTimeStart;

    /**
     * 上传时间（结束）
     */
    private LocalDateTime uploadTimeEnd;

    /**
     * 巡检部门
     */
    private Long patrolOrgId;

    /**
     * 关键字查询
     */
    private String keyword;

    /**
     * 对象主体类型编码
     */
    private String entityTypeCode;
}
