/*
 * Response shape for one AI video alarm event, carrying the video, the kind and its display name,
 * the status with its display text, and the pictures. event_id keeps its underscore so the JSON
 * field name matches the pushed events.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 视频预警（AI告警事件）
 */
@Data
public class VideoAlarmResDTO {
    /**
     * 编码
     */
    private String code;
    /**
     * 视频id
     */
    private Long videoId;
    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 事件id
     */
    private String event_id;
    /**
     * 告警类型
     */
    private Integer kind;
    /**
     * 告警类型名称
     */
    private String kindName;
    /**
     * 内容
     */
    private String content;
    /**
     * 状态 1-持续中 0-已结束
     */
    private Integer status;
    /**
     * 状态名称
     */
    private String finishName;
    /**
     * The start and end of the alarm; duration holds display text for that span, such as 1.5 hours
     * for 08:00 to 09:30.
     */
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    /**
     * 持续时间
     */
    private String duration;
    /**
     * 告警图片
     */
    private List<String> pics;
}
