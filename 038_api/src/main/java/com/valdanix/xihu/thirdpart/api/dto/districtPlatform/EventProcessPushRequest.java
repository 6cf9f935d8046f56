package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

/**
 * @Description 事件过程推送请求DTO
 **/
@Data
public class EventProcessPushRequest {
    /**
     * 内部事件ID
     */
    private String innerEventId;
    /**
     * 详情
     */
    private String detail;
    /**
     * 链接
     */
    private String url;
    /**
     * 进度时间
     */
    private String progressTime;
    /**
     * 当前状态
     */
    private String eventProgressStatus;
    /**
     * 执法人Id
     */
    private String eventProgressExecutorId;
    /**
     * 执法人姓名
     */
    private String eventProgressExecutor;
    /**
     * 联系方式
     */
    private String eventExecutorPhone;
}
