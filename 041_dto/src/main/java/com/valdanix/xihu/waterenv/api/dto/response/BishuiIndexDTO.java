/*
 * Holds a set of Double index scores, including a composite index.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * FieldDefaults adds the private modifier, so these fields are private even though none declares
 * it.
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class BishuiIndexDTO {

    Double waterDrawn;

    /**
     * 达标情况指数
     */
    Double upToStandard;

    Double performDuty;

    Double ecology;

    Double riverCuring;

    /**
     * 突发水质事件
     */
    Double WaterQuatityEvents;

    /**
     * 综合指数
     */
    Double bigIndex;

}
