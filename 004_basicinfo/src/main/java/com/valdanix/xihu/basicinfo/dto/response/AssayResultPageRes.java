/*
 * Carries one assay result row for a paged list response, pairing the sampler, assayer and sample
 * point ids with their display names. Lombok @Data generates getters, setters, equals, hashCode
 * and toString for every field.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 化验结果表
 * 展示对象
 * </p>
 */
@Data
public class AssayResultPageRes {

    /**
     * Record id. Note that creatorId below is a String, while the other user ids are Long.
     */
    private Long id;

    /**
     * 采样人
     */
    private Long sampleUserId;

    /**
     * 采样人
     */
    private String sampleUserName;

    /**
     * 化验人
     */
    private Long assayUserId;

    /**
     * 化验人
     */
    private String assayUserName;

    /**
     * 采样地点
     */
    private Long samplePointId;

    /**
     * 采样地点
     */
    private String samplePointName;

    /**
     * 采样时间
     */
    private LocalDateTime sampleTime;

    /**
     * 化验时间
     */
    private LocalDateTime assayTime;


    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人Id
     */
    private String creatorId;

    /**
     * 创建人名
     */
    private String creatorName;

    /**
     * 数据来源
     */
    private Integer dataSource;

    /** 备注 */
    private String remark;

}
