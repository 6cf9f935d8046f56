/*
 * Carries one assay result's detail as a flat response object, pairing each sampler, assayer,
 * sample point and creator id with its display name, plus sampling, assay and creation times, a
 * remark, an integer data source code, and photos and attachments each held in one string.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below.
 */
@Data
public class AssayResultDetailRes {

    /**
     * id
     */
    private Long id;

    /**
     * 采样人id
     */
    private Long sampleUserId;

    /**
     * 采样人名称
     */
    private String sampleUserName;

    /**
     * 化验人id
     */
    private Long assayUserId;

    /**
     * 化验人名称
     */
    private String assayUserName;

    /**
     * 采样点id
     */
    private Long samplePointId;

    /**
     * 采样点名称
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
     * 创建人id
     */
    private Long creatorId;

    /**
     * 创建人
     */
    private String creatorName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 数据来源
     */
    private Integer dataSource;

    /**
     * 照片
     */
    private String pics;

    /**
     * 附件
     */
    private String files;

}
