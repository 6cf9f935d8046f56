/*
 * Response carrier of nullable Double indicator scores plus bigIndex; Lombok @Data generates
 * getters, setters, equals, hashCode and toString for them.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class BishuiIndexDTO {

    //取水总量达标
    private Double waterDrawn;

    //管控点位达标率
    private Double upToStandard;

    //履行职能
    private Double performDuty;

    //流域断面生态流量
    private Double ecology;
    //河长制管理
    private Double riverCuring;
    //水质突发事件
    private Double WaterQuatityEvents;
    //总指数
    private Double bigIndex;
}
