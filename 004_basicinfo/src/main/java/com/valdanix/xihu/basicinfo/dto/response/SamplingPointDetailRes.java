/*
 * Response object carrying the details of one sampling point; Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * @Description: 采样点详情出参对象
 */
@Data
public class SamplingPointDetailRes {

    private Long id;

    private String divisionId;

    private String divisionName;

    private Long belongRiverId;

    private String belongRiverName;

    private String name;

    private Double yield;

    private String position;

    /**
     * Numeric period code; periodName carries its display text, and nothing in this class derives
     * one from the other.
     */
    private Integer period;

    private String periodName;

    private Integer frequency;

    private String remark;

    private String pics;

    private String files;

    private Long orgId;

    private String orgName;

    private Double volume;

    private Integer saveMethod;

    private String saveMethodStr;

}
