package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 巡河日志上报
 */
@Data
public class RiverwayReportDTO {

    /**
     * 巡河状态
     */
    private Integer activityType;

    /**
     * 河道ID
     */
    private String riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 描述
     */
    private String desc;

    /**
     * 图片
     */
    private String pictures;

    /**
     * 拍照人
     */
    private String shotPerson;

    /**
     * 拍照时间
     */
    private String shotTime;

    /**
     * 经度
     */
    private Double lng;

    /**
     * 纬度
     */
    private Double lat;

    /**
     * 头像
     */
    private String headUrl;
}
