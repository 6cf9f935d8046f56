/*
 * Describes one index of a metadata table: a required name of at most 50 characters, a required
 * non-empty list of column codes, and an optional unique flag that may be null.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 元数据表索引
 */
@Data
public class MetadataIndexDTO {

    private Long id;

    /** 索引名称 */
    @NotEmpty(message = "索引名称不能为空！")
    @Length(max = 50)
    private String indexName;

    /** 索引字段编码 */
    @NotEmpty(message = "索引字段不能为空！")
    private List<String> columnCodes;

    /** 是否唯一索引 */
    private Boolean unique;
}
