/*
 * Holds the warning settings for one related object of a site type: three graded thresholds plus
 * fiftyThreshold, discharge flux bounds, a message level and nested rainfall warning configs.
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.valdanix.xihu.hms.api.dto.request.RainFallWarningConfigDTO;

import java.util.List;

import lombok.Data;

/**
 * @Description 阈值设置
 */
@Data
public class HydrologyStationWarningParamDTO {

    private Long id;
    /**
     * 所属站点类型
     */
    private String belongObjType;

    /**
     * 关联对象id
     */
    private Long relateObjId;
    /**
     * 设防阈值
     */
    private Double securityThreshold;
    /**
     * 警戒阈值
     */
    private Double warningThreshold;
    /**
     * 危险阈值
     */
    private Double dangerThreshold;
    /**
     * Set and read like the three thresholds above.
     */
    private Double fiftyThreshold;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 最小下泄流量
     */
    private Double fluxMin;
    /**
     * 理想下泄流量
     */
    private Double fluxIdeal;

    /**
     * 降雨预警配置
     */
    private List<RainFallWarningConfigDTO> rainFallWarningConfigs;

    /**
     * 消息提示等级
     */
    private Integer warningMsgLevel;


}
