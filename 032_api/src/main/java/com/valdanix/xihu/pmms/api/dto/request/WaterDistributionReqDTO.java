/*
 * Carries one water distribution instruction in a request; Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString, and since no field carries a validation constraint, any
 * of them may arrive null.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @description 配水指令信息表请求dto
 **/
@Data
public class WaterDistributionReqDTO {
    /**
     * Boxed Long, so unlike a primitive it can stay null when no id is given.
     */
    private Long id;

    /**
     * 上报时间
     **/
    private LocalDateTime commitTime;

    /**
     * 配水指令内容
     **/
    private String content;

    /**
     * 接收单位id
     **/
    private Long receiveOrgId;

    /**
     * 填报人id
     **/
    private Long fillPersonnelId;

    /**
     * 填报单位id
     **/
    private Long fillOrgId;

    /**
     * 状态
     **/
    private Integer state;

    /**
     * 配水时间
     **/
    private LocalDateTime distributionTime;

    /**
     * 区域id
     */
    private Long areaId;

    /**
     * 提交状态
     */
    private Integer isSubmit;

    /**
     * 图片
     **/
    private List<String> picList;
}
