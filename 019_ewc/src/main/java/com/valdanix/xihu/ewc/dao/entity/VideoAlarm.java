/*
 * MyBatis-Plus entity for EWC_VIDEO_ALARM with Lombok accessors and a sequence-backed input id;
 * autoResultMap makes MyBatis-Plus build a result map for reads of this table.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 视频告警事件推送信息
 */
@Data
@TableName(value = "EWC_VIDEO_ALARM", autoResultMap = true)
@KeySequence("SEQ_EWC_VIDEO_ALARM")
public class VideoAlarm implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    /**
     * The snake_case field names are used as they stand; timestamp is held as a String, unlike
     * createTime, which is a date-time type.
     */
    private String event_id;
    private String camera_id;
    private String timestamp;
    private Integer kind;
    private String picture;
    private String pictures;
    private String carnum;
    private String finish;
    private LocalDateTime createTime;
}
