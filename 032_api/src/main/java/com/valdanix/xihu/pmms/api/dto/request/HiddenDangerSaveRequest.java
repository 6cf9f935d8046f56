package com.valdanix.xihu.pmms.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 防汛-隐患Dto(保存和编辑）
 */
@Data
public class HiddenDangerSaveRequest {

    /**
     * 信息ID
     */
    private Long id;

    /**
     * 河湖id
     */
    private Long riverId;

    /**
     * 河湖名称
     */
    private String riverName;
    /**
     * 上报人员id
     */
    private Long publishPersonnelId;
    /**
     * 影响类型
     */
    private Integer affectType;
    /**
     * 发现时间
     */
    private LocalDateTime beginTime;
    /**
     * 处置时间
     */
    private LocalDateTime endTime;
    /**
     * 影响开始时间
     */
    private LocalDateTime affectBeginTime;
    /**
     * 影响结束时间
     */
    private LocalDateTime affectEndTime;
    /**
     * 信息描述
     */
    private String tips;

    /**
     * 地址
     */
    private String address;

    /**
     *经度
     */
    private String lng;

    /**
     *纬度
     */
    private String lat;

    /**
     *上报时间
     */
    private LocalDateTime reportTime;
}
