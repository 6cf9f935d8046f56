/*
 * Carries counts and measured totals for water bodies, roads, bridges, pipelines, wells and events
 * as one response object, with Lombok's @Data supplying its accessors, equals, hashCode and
 * toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * Every field is a wrapper type, so a value that was never set stays null rather than zero.
 */
@Data
public class UrbanManagementEventsDTO {
    /**
     * 山塘水库数量
     */
    private Integer shantangReservoirNum;

    /**
     * 河道数量
     */
    private Integer riversNum;

    /**
     *
     * 水域面积
     */
    private Double waterAreaNum;


    /**
     *
     * 河流中心线长度
     */
    private Double riverLength;

    /**
     * 水闸泵站
     */
    private Integer sluicePump;


    /**
     * 微水体数量
     */
    private Integer microWaterNum;


    /**
     * 道路总数量
     */
    private Integer roadNum;

    /**
     * 桥数量
     */
    private Integer bridgeNum;

    /**
     *
     * 市政线管道总长
     */
    private Double wePipeLineNum;

    /**
     *
     * 雨水管道
     */
    private Double rainPipeLineNum;

    /**
     * 井数量（全部井）
     */
    private Integer wellNum;


    /**
     * 两病事件 数量
     */
    private Integer aDoubleEdgedNum;
}
