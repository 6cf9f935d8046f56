/*
 * Response data for one event's detail: a type code, equipment and patrol alarm detail objects,
 * video, picture and audio file lists, and a coordinate pair, with Lombok @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 事件详情返回dto
 */
@Data
public class EventDetailDTO {

    /**
     * Every field stays null until set; the lists are not set to empty.
     */
    private Long objectid;
    /**
     *  事件源
     */
    private Integer type;
    /**
     * 设备告警详情
     */
    private EquipmentAlarmDetailDTO equipmentAlarmDetailDTO;
    /**
     * 巡检告警详情
     */
    private PatrolEventAlarmDetailDTO patrolEventAlarmDetailDTO;

    /**
     * 视频
     */
    private List<VideoFileDTO> videos;
    /**
     * 图片
     */
    private List<FileDTO> pics;

    /**
     * 音频
     */
    private List<FileDTO> voices;


    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 经度
     */
    private Double longtitude;
}
