/*
 * Holds the data for creating an event: name, category, place and time, urgency and water-quality
 * codes, related facility, warning record, river and object, attached files and a single-point
 * geometry, plus the creator's id.
 */
package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.dto.GeoModel;
import com.valdanix.xihu.ed.api.dto.GeoSinPoint;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class EventAddRequest {
    /**
     * 事件名称
     */
    @NotNull(message = "事件名称不能为空！")
    private String name;
    /**
     * 事件类别id
     */
    @NotNull(message = "事件类别不能为空！")
    private Long categoryId;
    /**
     * 事件位置
     */
    private String position;
    /**
     * 事件发生时间
     */
    private LocalDateTime eventTime;
    /**
     * 事件描述
     */
    private String discription;
    /**
     * 紧急代码
     */
    private Integer isUrgent;
    /**
     * 是否影响水质
     */
    private Integer isEffectWatQuality;
    /**
     * 设施类型
     */
    private Integer facilityType;
    /**
     * 设施id
     */
    private Long facilityId;
    /**
     * 预警内容
     */
    private String warningContent;
    /**
     * 创建人id
     */
    @NotNull(message = "发起人不能为空！")
    private Long createId;
    /**
     * 归属的河道id
     */
    private Long belongToRiver;
    /**
     * 事件关联的附件信息
     */
    private List<EventFileRequest> files;
    /**
     * 地理信息
     */
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 预警记录id
     */
    private Long warningRecordId;
    /**
     * 预留字段
     */
    private String another;
    /**
     * 创建类型
     */
    private Integer createType;
    /**
     * 归属对象类型
     */
    private String belongObjType;
    /**
     * 关联对象id
     */
    private Long relateObjId;
}
