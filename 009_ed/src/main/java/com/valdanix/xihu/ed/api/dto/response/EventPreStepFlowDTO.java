package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 预审状态流转 response
 */
@Data
public class EventPreStepFlowDTO {

    /**
     * 处置记录id
     */
    private Long eventActionId;

    /**
     * 处置动作 0->告警转事件，1->处置事件，2-》下发事件,-1->预审驳回
     */
    private Integer actionType;

    /**
     * 事件id
     */
    private Long eventId;

    /**
     * 操作人id
     */
    private Long actionStaffId;

    /**
     * 操作人姓名
     */
    private String actionStaffName;

    /**
     * 上报类型：0 人员上报，1，系统上报
     */
    private Integer fromType;

    /**
     * 上报单位id
     */
    private Long fromDepId;

    /**
     * 上报社区id
     */
    private Long fromOrgId;

    /**
     * 上报人员
     */
    private String fromName;

    /**
     * 承办部门id
     */
    private Long targetDepId;

    /**
     * 承办人所属社区
     */
    private Long targetOrgId;

    /**
     * 承办人
     */
    private String targetName;

    /**
     * 承办角色,0->部门，1->人员
     */
    private Integer targetType;

    /**
     * 目标人员Id
     */
    private Long targetStaffId;

    /**
     * 目标人员姓名
     */
    private String targetStaffName;

    /**
     * 操作时间
     */
    private LocalDateTime actionTime;

    /**
     * 事件描述
     */
    private String content;

    /**
     * 是否紧急，0：否，1：是
     */
    private Integer isUrgent;

    /**
     * 办结时限
     */
    private LocalDateTime overdueTime;


    /**
     * 办结时限状态 0: 超时，1：临时
     */
    private Integer timeStatus;

    /**
     * 确认办结时限
     */
    private LocalDateTime confirmOverdueTime;


    /**
     * 确认办结时限状态 0: 超时，1：临时
     */
    private Integer confirmTimeStatus;

    /**
     * 完结办结时限
     */
    private LocalDateTime finishOverdueTime;


    /**
     * 完结办结时限状态 0: 超时，1：临时
     */
    private Integer finishTimeStatus;

    /**
     * 视频
     */
    private List<VideoFileDTO> videos;

    /**
     * 图片
     */
    private List<FileDTO> pics;

    /**
     * 语音记录
     */
    private List<FileDTO> voices;

    /**
     * 文档
     */
    private List<FileDTO> offices;

    /**
     * 文件：其他格式
     */
    private List<FileDTO> others;

    /**
     * 其他违法行为
     */
    private String another;

}
